package io.privonor.wave;

/**
 * A failure of the ad web view itself, with its cause.
 */
public abstract class WebViewError extends Exception {
    public WebViewError(String message, Throwable cause) {
        super(message, cause);
    }
}
