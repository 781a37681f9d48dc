package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Showing a loaded ad as an app does: the ad screen opens for it and the app's listener hears the show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AdShowTest {
    private final Application before = WaveServices.application;

    @After
    public void restore() {
        WaveServices.application = before;
    }

    static class Heard implements PrivonorRewardedAdShowListener {
        final List<String> events = new CopyOnWriteArrayList<>();
        public void onShow() { events.add("shown"); }
        public void onClose() { events.add("closed"); }
        public void onShowFailed(ShowError error) { events.add("failed:" + error.getMessage()); }
        public void onAdRewarded(float amount) { events.add("rewarded:" + amount); }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static PrivonorAdsInterstitialAd load() throws Exception {
        WaveServices.application = RuntimeEnvironment.getApplication();
        AtomicReference<PrivonorAdsInterstitialAd> loaded = new AtomicReference<>();
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        try (Backend backend = new Backend().start(url == null ? 0 : URI.create(url).getPort())) {
            System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
            PrivonorAds.loadInterstitialAd("placement-1", "auction-9", new PrivonorAdsInterstitialAdListener() {
                public void onAdLoaded(PrivonorAdsInterstitialAd ad) { loaded.set(ad); }
                public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) { }
            });
            await(() -> loaded.get() != null);
        }
        return loaded.get();
    }

    @Test
    public void aLoadedAdOpensTheAdScreenWithItsWebSlotAndClosingItIsHeard() throws Exception {
        PrivonorAdsInterstitialAd ad = load();
        Heard heard = new Heard();
        PrivonorAds.showInterstitialAd(ad, heard);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<WaveAdViewActivity> controller = Robolectric.buildActivity(WaveAdViewActivity.class, opened).setup();
        WaveAdViewActivity screen = controller.get();
        assertEquals(ad.getAd(), screen.viewModel.getCurrentAd().markup);
        await(() -> screen.viewModel.getAdSession().getValue() != null);
        assertNotNull(screen.viewModel.getAdSession().getValue());

        screen.viewModel.closeAd();
        await(screen::isFinishing);
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("closed"), heard.events);
        assertNull(WaveServices.adRepository.getValue().ads.get(screen.adId));
    }

    @Test
    public void anAdThatWasNotLoadedFailsWithoutAScreen() {
        WaveServices.application = RuntimeEnvironment.getApplication();
        Heard heard = new Heard();
        PrivonorAds.showInterstitialAd(new PrivonorAdsInterstitialAd("", "placement-1", ""), heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed:The ad is not loaded"), heard.events);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNotFoundAdClosesTheScreenAtOnce() {
        WaveServices.application = RuntimeEnvironment.getApplication();
        Intent intent = WaveAdViewActivity.newIntent(RuntimeEnvironment.getApplication(), "no-such-ad", AdConfig4.MRAID);
        WaveAdViewActivity screen = Robolectric.buildActivity(WaveAdViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertNull(screen.viewModel.getCurrentAd());
    }
}
