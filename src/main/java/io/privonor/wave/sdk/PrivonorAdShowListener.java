package io.privonor.wave.sdk;

/**
 * The app's listener for showing a loaded ad: told when the ad is shown, when it is closed and when
 * the show fails.
 */
public interface PrivonorAdShowListener {
    void onShow();

    void onClose();

    void onShowFailed(io.privonor.wave.ShowError error);
}
