package io.privonor.wave;

/**
 * Keeps the banner a network has on screen, so createAd can hand it on until onClose clears it.
 * Each shown banner replaces the last; a banner stays up while it is shown, so it has no time to
 * live.
 */
public final class BannerAdSession implements AdSessionStrategy {
    public ShownAd shownAd;
    public final PlacementKind config;

    public BannerAdSession(PlacementKind config) {
        this.config = config;
    }

    @Override
    public final AdLoadResult createAd(String requestId) {
        ShownAd shownAd = this.shownAd;
        return shownAd == null ? null : new AdLoadResult(this.config, MediatedAdFormat.BANNER, shownAd.adInfo, requestId);
    }

    @Override
    public final void onAdShown(MediatedAdInfo adInfo) {
        shownAd = new ShownAd(adInfo);
    }

    @Override
    public final AdLoadResult tryLoad(MediatedAdInfo adInfo) {
        return null;
    }

    @Override
    public final void onClose() {
        shownAd = null;
    }
}
