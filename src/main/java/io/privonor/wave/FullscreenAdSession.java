/*
 * Remembers the most recently shown ad and returns it from createAd as a FULLSCREEN result. This
 * lasts until onClose clears it or the configured time to live runs out; tryLoad never produces a
 * result.
 */
package io.privonor.wave;

import java.time.format.DateTimeFormatter;

public final class FullscreenAdSession implements AdSessionStrategy {
    public ShownAd shownAd;
    public final PlacementKind config;

    public FullscreenAdSession(PlacementKind config) {
        this.config = config;
    }

    @Override
    public final AdLoadResult createAd(String requestId) {
        ShownAd shownAd = this.shownAd;
        if (shownAd == null) {
            return null;
        }
        Long ttlMs = this.config.ttlMs;
        // A null ttlMs means the shown ad never expires here. Example: with ttlMs 30000, an ad
        // stamped 29999 ms ago is returned and one stamped 30000 ms ago is not.
        if (ttlMs != null) {
            long longValue = ttlMs;
            // The shown ad is no longer reusable once its time to live has passed
            if (System.currentTimeMillis() - shownAd.adInfo.timestamp >= longValue) {
                return null;
            }
        }
        return new AdLoadResult(this.config, MediatedAdFormat.FULLSCREEN, shownAd.adInfo, requestId);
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
