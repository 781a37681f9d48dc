package io.privonor.wave;

/**
 * Why an ad show failed, as the ad screen reports it to AdEventCallbacks.
 */
public class AdShowError extends Exception {
    public AdShowError(String message) {
        super(message);
    }
}
