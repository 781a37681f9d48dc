package io.privonor.wave;

import io.privonor.wave.sdk.PrivonorAdShowListener;

/**
 * The show of an interstitial: once it closes, the loader found for its request is sent the
 * request's message, as for a rewarded show (RewardedAdShowTask).
 */
public final class InterstitialAdShowTask extends AbstractAdShowHandler {
    private final AdLookup lookup;

    public InterstitialAdShowTask(AdShowRequest request, PrivonorAdShowListener listener, AdLookup lookup, ClockProvider clockProvider) {
        super(request, clockProvider, listener);
        this.lookup = lookup;
    }

    @Override
    public void showAd() {
        AdEventListener found = lookup.find(request);
        if (found != null) {
            found.onMessage(request.message);
        }
    }
}
