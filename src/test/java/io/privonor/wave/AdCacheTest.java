package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import io.privonor.wave.backend.Backend;
import io.privonor.wave.dsp.ads.PrivonorAds;
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener;
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity;
import io.privonor.wave.sdk.PrivonorAdShowListener;

import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The loaded-ad cache: an ad held while its screen is up, evicted with its web slot when the screen goes. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
    private final Application before = WaveServices.application;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void start() {
        WaveServices.application = RuntimeEnvironment.getApplication();
        // Shows of earlier tests in this process may have left their ads behind.
        WaveServices.adRepository.getValue().ads.clear();
    }

    @After
    public void restore() {
        WaveServices.application = before;
    }

    @Test
    public void aShownAdIsServedUntilItsScreenGoesAndThenReleasesItsWebSlot() throws Exception {
        ServingStateProvider serving = new ServingStateProvider(WaveServices.deviceRepository.getValue());
        assertEquals(ServingPhase.TRACKING, serving.invoke());
        AtomicReference<PrivonorAdsInterstitialAd> loaded = new AtomicReference<>();
        // As in AdLoadTest: the holder's client keeps the first address, so the backend takes it.
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        try (Backend backend = new Backend().start(url == null ? 0 : URI.create(url).getPort())) {
            System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
            PrivonorAds.loadInterstitialAd("placement-1", "auction-11", new PrivonorAdsInterstitialAdListener() {
                public void onAdLoaded(PrivonorAdsInterstitialAd ad) { loaded.set(ad); }
                public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) { }
            });
            await(() -> loaded.get() != null);
        }
        PrivonorAds.showInterstitialAd(loaded.get(), new PrivonorAdShowListener() {
            public void onShow() { }
            public void onClose() { }
            public void onShowFailed(ShowError error) { }
        });
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<WaveAdViewActivity> controller = Robolectric.buildActivity(WaveAdViewActivity.class, opened).setup();
        WaveAdViewActivity screen = controller.get();
        await(() -> screen.viewModel.getAdSession().getValue() != null);
        AdWebViewSlot slot = screen.viewModel.getAdSession().getValue();
        SessionCache sessions = WaveServices.deviceRepository.getValue().getSessionCache();
        assertSame(slot, sessions.getSessions().get(screen.adId).getPrimary());
        assertEquals(ServingPhase.SERVING, serving.invoke());

        // The screen goes without its ad closing it, so only the cache tears the slot down.
        screen.finish();
        controller.pause().stop().destroy();
        await(() -> slot.dismissed);
        assertTrue(slot.dismissed);
        assertTrue(slot.state instanceof CompanionStateNone);
        assertNull(sessions.getSessions().get(screen.adId));
        assertNull(WaveServices.adRepository.getValue().ads.get(screen.adId));
        assertEquals(ServingPhase.TRACKING, serving.invoke());
    }

    @Test
    public void anAdTheCacheNoLongerHoldsStillHasItsWebSlotReleased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdWebViewSlot slot = new AdWebViewSlot(app, "slot-1", AdMarkupType.MRAID,
                new MetaRefreshHandler("<p>ad</p>", "slot-1", WaveServices.resourceDownloader.getValue()),
                new PixelSize(1080, 1920), null, new Pair[0]);
        await(() -> slot.state instanceof ActiveState);
        DeviceRepository cache = WaveServices.deviceRepository.getValue();
        cache.getSessionCache().getSessions().put("gone", new SessionGroup(slot, null));
        WaveServices.entryRemovalListener.getValue().onEntryRemoved("gone");
        await(() -> slot.dismissed);
        assertTrue(slot.state instanceof CompanionStateNone);
        assertFalse(cache.getSessionCache().getSessions().containsKey("gone"));
    }
}
