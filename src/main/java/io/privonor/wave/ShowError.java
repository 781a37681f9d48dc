package io.privonor.wave;

/**
 * A failed ad show as the app's show listener hears it: a message that is never null, and the cause.
 */
public final class ShowError extends Exception {
    public ShowError(String message, AdShowError cause) {
        super(message, cause);
    }
}
