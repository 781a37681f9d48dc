package io.privonor.wave.sdk;

/**
 * The app's listener for showing a loaded ad: told when the ad is shown and when it is closed.
 */
public interface PrivonorAdShowListener {
    void onShow();

    void onClose();
}
