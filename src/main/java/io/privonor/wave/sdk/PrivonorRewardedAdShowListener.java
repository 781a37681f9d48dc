package io.privonor.wave.sdk;

/**
 * The app's show listener for a rewarded ad: also told the reward amount once it is earned.
 */
public interface PrivonorRewardedAdShowListener extends PrivonorAdShowListener {
    void onAdRewarded(float amount);
}
