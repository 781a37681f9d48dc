/*
 * Shows a rewarded ad by finding the listener that the lookup holds for the request and passing it
 * the request's message.
 */
package io.privonor.wave;

import io.privonor.wave.sdk.PrivonorRewardedAdShowListener;

public final class RewardedAdShowTask extends AbstractAdShowHandler {
    public final AdShowRequest request;
    public final AdLookup lookup;

    public RewardedAdShowTask(AdShowRequest adRequest2, PrivonorRewardedAdShowListener privonorRewardedAdShowListener, AdLookup adLookup, ClockProvider clockProvider) {
        super(adRequest2, clockProvider, privonorRewardedAdShowListener);
        this.request = adRequest2;
        this.lookup = adLookup;
    }

    @Override // io.privonor.wave.BaseShowTask
    public final void showAd() {
        AdEventListener find = this.lookup.find(this.request);
        // When no listener is found, nothing is delivered and the call returns quietly.
        if (find != null) {
            find.onMessage(this.request.message);
        }
    }
}
