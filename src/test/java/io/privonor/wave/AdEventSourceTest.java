package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class AdEventSourceTest {
    private static MraidAd ad(AdType type) {
        return new MraidAd("ad1", type, "p", "c", null, null, new ArrayList(), null, null, false, null, null, null, new ArrayList(), "<html/>", true, null, null, null, 1.5f);
    }

    @Test
    public void eventReachesOnlyItsTypeSubscribers() {
        AdEventSource source = new AdEventSource();
        List<AnalyticsEvent> clicks = new ArrayList<>();
        List<AnalyticsEvent> impressions = new ArrayList<>();
        source.subscribe(EventType.CLICK, e -> { clicks.add(e); return Unit.INSTANCE; });
        source.subscribe(EventType.IMPRESSION, e -> { impressions.add(e); return Unit.INSTANCE; });

        AnalyticsEvent click = new AnalyticsEvent(ad(AdType.INTERSTITIAL), EventType.CLICK, PlacementType.MAIN, new ShowSnapshot());
        source.dispatch(click);

        assertEquals(1, clicks.size());
        assertEquals(click, clicks.get(0));
        assertTrue(impressions.isEmpty());
    }

    @Test
    public void mraidAdIsRewardedOnlyForRewardedVideoAndLogsItsMarkupType() {
        assertFalse(ad(AdType.INTERSTITIAL).isRewarded);
        MraidAd rewarded = ad(AdType.VIDEO_REWARDED);
        assertTrue(rewarded.isRewarded);
        kotlin.Pair[] pairs = rewarded.extraPairs();
        assertEquals(AdKeys.EXTRA_DATA, pairs[pairs.length - 1].getFirst());
        assertEquals(AdMarkupType.MRAID, pairs[pairs.length - 1].getSecond());
    }
}
