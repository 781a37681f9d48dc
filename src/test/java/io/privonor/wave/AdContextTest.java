package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okio.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules by which an S2S event's context is taken from its ad (AdResponseBuilder). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land") // like BaseActivityTest: the context builds WaveServices.serviceContainer
public class AdContextTest {
    @Test
    public void theContextTakesTheAdsFieldsByItsRulesAndFallsBackWithoutAnAd() {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        AdResponseBuilder builder = WaveServices.adResponseBuilder.getValue();
        LinkedHashMap<String, LogValue> extras = new LinkedHashMap<>();
        extras.put("k", new LogValue(null, "v", null, null, null, ByteString.EMPTY));
        ArrayList<AdPlacement> stores = new ArrayList<>(List.of(new AdPlacement("play", null, "p-9")));
        MraidAd ad = new MraidAd("ad1", AdType.VIDEO_REWARDED, "p", "c", new AdRequest(null, "auction-1", "cr-1", "BANNER"),
                new AdPlacement("play", "NO_SUCH_KIND", null), stores, null, new BooleanPair(true, null), false, extras,
                null, null, new ArrayList(), "<html/>", true, null, null, null, 1.5f);

        CommonInfo info = builder.buildRequest(ad, "fallback-1", null);
        // The ad's request has no id, so the given one stands in; the format is matched by name.
        assertEquals("fallback-1", info.data.requestId);
        assertEquals("auction-1", info.data.auctionId);
        assertEquals(PlacementFormat.BANNER, info.data.format);
        assertEquals(PlacementFormat.VIDEO_REWARDED, info.placement.type);
        // A store kind that names no StoreKind drops the whole store ref; a placement's missing kind becomes "".
        assertNull(info.storeRef);
        assertEquals(List.of(new PlacementRef("play", "", "p-9", ByteString.EMPTY)), info.storePlacementBundle.refs);
        assertEquals("v", info.storeCtx.values.get("k").stringValue);
        assertEquals(Boolean.TRUE, info.storeKind);
        assertEquals(RenderType.MRAID, info.rendererType);

        CommonInfo bare = builder.buildRequest(null, null, null);
        assertEquals("", bare.data.requestId);
        assertNull(bare.data.format);
        assertNull(bare.placement);
        assertNull(bare.storePlacementBundle);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), bare.analytics.bundle);
    }
}
