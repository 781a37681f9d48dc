package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import io.privonor.wave.backend.Backend;
import io.privonor.wave.dsp.ads.PrivonorAds;
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAd;
import io.privonor.wave.dsp.ads.PrivonorAdsRewardedAdLoadListener;
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity;
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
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

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // As in AdLoadTest: the holder's client keeps the first address, so each backend takes it.
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        backend = new Backend().start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
        // The start's OM script download goes to the stand-in's files listener.
        System.setProperty(SessionRegistry.FILES_URL_PROPERTY, backend.filesUrl());
        WaveServices.application = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private static PrivonorAdsInterstitialAd load() throws Exception {
        AtomicReference<PrivonorAdsInterstitialAd> loaded = new AtomicReference<>();
        PrivonorAds.loadInterstitialAd("placement-1", "auction-9", new PrivonorAdsInterstitialAdListener() {
            public void onAdLoaded(PrivonorAdsInterstitialAd ad) { loaded.set(ad); }
            public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) { }
        });
        await(() -> loaded.get() != null);
        return loaded.get();
    }

    /** Opens the ad screen the show started and waits until the ad's web view is in its main page. */
    private static WaveAdViewActivity[] open(ActivityController<WaveAdViewActivity>[] controller) throws Exception {
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller[0] = Robolectric.buildActivity(WaveAdViewActivity.class, opened).setup();
        WaveAdViewActivity screen = controller[0].get();
        await(() -> screen.viewModel.getAdSession().getValue() != null
                && screen.viewModel.getAdSession().getValue().state instanceof VisibleWebViewState);
        return new WaveAdViewActivity[] {screen};
    }

    @Test
    public void aLoadedAdIsShownOnTheAdScreenAndItsCloseButtonClosesIt() throws Exception {
        PrivonorAdsInterstitialAd ad = load();
        Heard heard = new Heard();
        PrivonorAds.showInterstitialAd(ad, heard);
        ActivityController<WaveAdViewActivity>[] controller = new ActivityController[1];
        WaveAdViewActivity screen = open(controller)[0];
        AdWebViewSlot slot = screen.viewModel.getAdSession().getValue();
        WebView webView = ((ActiveState) slot.state).webView;
        assertSame(screen.binding.playerContainer, webView.getParent());
        assertTrue(new String(Files.readAllBytes(new File(URI.create(shadowOf(webView).getLastLoadedUrl())).toPath()))
                .contains("data-auction=\"auction-9\""));

        slot.jsBridge.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        await(() -> heard.events.contains("shown"));
        assertEquals(View.GONE, screen.binding.closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        screen.binding.closeButton.performClick();
        await(screen::isFinishing);
        controller[0].destroy();
        await(() -> heard.events.size() == 2);
        assertEquals(List.of("shown", "closed"), heard.events);
        assertNull(WaveServices.adRepository.getValue().ads.get(screen.adId));
    }

    /**
     * The start subscribes S2S tracking: the shown ad's impression reaches the backend with the ad's context; and
     * tracks the shown ad's view as created, for its placement.
     */
    @Test
    public void aShownAdsImpressionReachesTheBackendAsAnS2sEventWithItsContext() throws Exception {
        WaveServices.sdkInitializer.getValue().initialize();
        PrivonorAdsInterstitialAd ad = load();
        PrivonorAds.showInterstitialAd(ad, new Heard());
        ActivityController<WaveAdViewActivity>[] controller = new ActivityController[1];
        AdWebViewSlot slot = open(controller)[0].viewModel.getAdSession().getValue();
        WebView webView = ((ActiveState) slot.state).webView;
        slot.jsBridge.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        await(() -> !backend.externalEvents.isEmpty());
        AdEnvelope event = backend.externalEvents.get(0);
        assertEquals(EventMetadata.IMPRESSION, event.getSource());
        CommonInfo context = event.getPlacement();
        assertEquals("placement-1", context.data.placementId);
        assertEquals("placement-1", context.placement.id);
        assertEquals(PlacementFormat.VIDEO_INTERSTITIAL, context.placement.type);
        assertEquals(RenderType.MRAID, context.rendererType);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), context.analytics.bundle);
        assertEquals(WaveServices.config.getValue().sessionInfo(), context.mobileSession);
        // An earlier show's event may still come in on a retry: the view created is looked for.
        await(() -> backend.trackingEvents.stream().anyMatch(e -> e.eventType == TrackingEventType.CREATE_VIEW));
        DspUrlsMessage viewCreated = backend.trackingEvents.stream().filter(e -> e.eventType == TrackingEventType.CREATE_VIEW).findFirst().get();
        assertEquals("placement-1", viewCreated.placementId);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), viewCreated.creative.analytics.bundle);
        controller[0].destroy();
    }

    /** The reward is paid to the app and tracked as delivered, for the placement the ad was loaded for. */
    @Test
    public void aRewardedAdClosedByItsCreativeAfterShowingPaysTheReward() throws Exception {
        WaveServices.sdkInitializer.getValue().initialize();
        AtomicReference<PrivonorAdsRewardedAd> loaded = new AtomicReference<>();
        PrivonorAds.loadRewardedAd("reward-place", "auction-9", new PrivonorAdsRewardedAdLoadListener() {
            public void onAdLoaded(PrivonorAdsRewardedAd ad) { loaded.set(ad); }
            public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) { }
        });
        await(() -> loaded.get() != null);
        Heard heard = new Heard();
        PrivonorAds.showRewardedAd(loaded.get(), heard);
        ActivityController<WaveAdViewActivity>[] controller = new ActivityController[1];
        WaveAdViewActivity screen = open(controller)[0];
        AdWebViewSlot slot = screen.viewModel.getAdSession().getValue();
        WebView webView = ((ActiveState) slot.state).webView;
        slot.jsBridge.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        await(() -> heard.events.contains("shown"));

        assertTrue(slot.jsBridge.shouldOverrideUrlLoading(webView, "mraid://close"));
        await(screen::isFinishing);
        controller[0].destroy();
        await(() -> heard.events.size() == 3);
        assertEquals(List.of("shown", "rewarded:0.0", "closed"), heard.events);
        await(() -> backend.trackingEvents.stream().anyMatch(e -> e.eventType == TrackingEventType.REWARD_DELIVERED));
        DspUrlsMessage delivered = backend.trackingEvents.stream().filter(e -> e.eventType == TrackingEventType.REWARD_DELIVERED).findFirst().get();
        assertEquals("reward-place", delivered.placementId);
        assertEquals(PlacementFormat.VIDEO_REWARDED, delivered.creative.placement.type);
        // Its S2S impression names that placement too.
        BooleanSupplier impression = () -> backend.externalEvents.stream().anyMatch(e -> e.getSource() == EventMetadata.IMPRESSION
                && "reward-place".equals(e.getPlacement().data.placementId));
        await(impression);
        assertTrue(impression.getAsBoolean());
    }

    /** The failed show is also tracked as a fatal show error: all its creatives failed. */
    @Test
    public void aCreativeThatFailsBeforeShowingFailsTheShowAndClosesTheScreen() throws Exception {
        WaveServices.sdkInitializer.getValue().initialize();
        PrivonorAdsInterstitialAd ad = load();
        Heard heard = new Heard();
        PrivonorAds.showInterstitialAd(ad, heard);
        ActivityController<WaveAdViewActivity>[] controller = new ActivityController[1];
        WaveAdViewActivity screen = open(controller)[0];
        screen.viewModel.getAdSession().getValue().jsBridge.updateAdState(new AdError("Web view render process gone", null), true);
        await(screen::isFinishing);
        controller[0].destroy();
        await(() -> heard.events.size() == 2);
        assertEquals(List.of("failed:The creative of ad " + screen.adId + " failed to load", "closed"), heard.events);
        await(() -> backend.trackingEvents.stream().anyMatch(e -> e.eventType == TrackingEventType.FATAL_SHOW_ERROR));
        DspUrlsMessage failed = backend.trackingEvents.stream().filter(e -> e.eventType == TrackingEventType.FATAL_SHOW_ERROR).findFirst().get();
        assertEquals(ErrorCode.FATAL_SHOW_ERROR_ALL_CREATIVES_FAILED, failed.ad.getFooter());
        assertEquals("placement-1", failed.creative.data.placementId);
    }

    @Test
    public void anAdThatWasNotLoadedFailsWithoutAScreen() {
        Heard heard = new Heard();
        PrivonorAds.showInterstitialAd(new PrivonorAdsInterstitialAd("", "placement-1", ""), heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed:The ad is not loaded"), heard.events);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNotFoundAdClosesTheScreenAtOnce() {
        Intent intent = WaveAdViewActivity.newIntent(RuntimeEnvironment.getApplication(), "no-such-ad", AdMarkupType.MRAID);
        WaveAdViewActivity screen = Robolectric.buildActivity(WaveAdViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertNull(screen.viewModel.getCurrentAd());
    }
}
