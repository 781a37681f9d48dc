/*
 * Wraps the exception from a failed WebView creation with a fixed message.
 */
package io.privonor.wave;

public final class WebViewCreationException extends WebViewError {
    public WebViewCreationException(Exception cause) {
        super("Failed to create WebView", cause);
    }
}
