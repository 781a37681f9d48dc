package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import com.iab.omid.library.adjoeio.adsession.AdSession;
import io.privonor.wave.backend.Backend;
import io.privonor.wave.dsp.ads.PrivonorAds;
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener;
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import okio.ByteString;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** A VAST video ad from the backend plays in the ad screen, as an app shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class VideoAdShowTest {
    private final Application before = WaveServices.application;
    private Backend backend;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() {
        WaveServices.application = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws Exception {
        if (backend != null) backend.close();
        WaveServices.application = before;
    }

    private final AdShowTest.Heard heard = new AdShowTest.Heard();
    private ActivityController<WaveAdViewActivity> controller;

    /** Shows the ad; returns the shadow of the video the ad screen plays. */
    private ShadowVideoView show(PrivonorAdsInterstitialAd ad) {
        PrivonorAds.showInterstitialAd(ad, heard);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(WaveAdViewActivity.class, opened).setup();
        ViewGroup videoContainer = controller.get().binding.videoContainer;
        assertEquals(View.VISIBLE, videoContainer.getVisibility());
        VideoView video = (VideoView) ((ViewGroup) videoContainer.getChildAt(0)).getChildAt(0);
        return shadowOf(video);
    }

    private void closed() throws Exception {
        await(controller.get()::isFinishing);
        controller.destroy();
        await(() -> heard.events.contains("closed"));
    }

    @Test
    public void theVideoStreamsFromTheBackendAndItsEndClosesTheAd() throws Exception {
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        backend = new Backend().start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
        // The auction's markup is a VAST video ad with an OM verification, measured with the backend's OM script.
        backend.handle("/ssp.service.v1.SspService/GetAdm", GetAdmRequest.ADAPTER, GetAdmResponse.ADAPTER,
                request -> new GetAdmResponse(backend.videoAd(request.auctionId, new byte[] {0, 0, 0, 24}, 4).replace("<InLine>",
                        "<InLine><AdVerifications><Verification vendor=\"v\"><JavaScriptResource apiFramework=\"omid\">"
                                + backend.filesUrl() + "omid-validation.js</JavaScriptResource></Verification></AdVerifications>"),
                        ByteString.EMPTY));
        OmSessionManager manager = WaveServices.omSessionManager.getValue();
        // The OM script as the SDK's start downloads it (the registry keeps the first files address of the run).
        java.nio.file.Files.write(manager.sessionRegistry.file.toPath(), backend.files.get("/omsdk-v1.js"));
        manager.sessionRegistry.loaded.set(manager.sessionRegistry.file);
        // The start activates OM and hands it the ad events.
        WaveServices.sdkInitializer.getValue().initialize();
        await(com.iab.omid.library.adjoeio.Omid::isActive);
        AtomicReference<PrivonorAdsInterstitialAd> loaded = new AtomicReference<>();
        PrivonorAds.loadInterstitialAd("placement-1", "auction-9", new PrivonorAdsInterstitialAdListener() {
            public void onAdLoaded(PrivonorAdsInterstitialAd ad) { loaded.set(ad); }
            public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) { }
        });
        await(() -> loaded.get() != null);
        ShadowVideoView video = show(loaded.get());
        assertEquals(backend.filesUrl() + "media/auction-9.mp4", video.getVideoURIString());
        String key = controller.get().adId + "_NativeVideo";
        await(() -> manager.sessionCacheLazy.getValue().get(key) != null);
        AdSession om = manager.sessionCacheLazy.getValue().get(key).adSession;
        assertSame(controller.get().binding.videoContainer, om.adView);

        // A 4 s video, played for 2.1 s: its first quartile and midpoint are reported.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("video");
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);
        await(() -> heard.events.contains("shown"));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Both quartiles arrive, in the order they happened.
        await(() -> om.events.contains("midpoint"));
        assertEquals(List.of("firstQuartile", "midpoint"), om.events.subList(om.events.indexOf("firstQuartile"), om.events.size()));

        video.getOnCompletionListener().onCompletion(null);
        closed();
        assertEquals(List.of("shown", "closed"), heard.events);
        assertEquals("start", om.events.get(0));
        assertEquals(List.of("thirdQuartile", "complete", "finish"), om.events.subList(om.events.size() - 3, om.events.size()));
        // The Tracking pixels of the markup reached the backend.
        List<String> pixels = List.of("start", "firstQuartile", "midpoint", "thirdQuartile", "complete");
        await(() -> backend.fileRequests.containsAll(pixels.stream().map(e -> "/tracking/auction-9/" + e).collect(Collectors.toList())));
        assertEquals(pixels.size(), backend.fileRequests.stream().filter(p -> p.startsWith("/tracking/")).count());
    }

    @Test
    public void aVideoThatFailsToPlayFailsTheShowAndClosesTheScreen() throws Exception {
        String vast = "<VAST version=\"4.1\"><Ad id=\"v\"><InLine><Creatives><Creative><Linear><MediaFiles>"
                + "<MediaFile type=\"video/mp4\" width=\"16\" height=\"9\">http://127.0.0.1:9/v.mp4</MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        if (System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY) == null) {
            // No backend is needed; the SDK's client still takes the first address it is given.
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
        ShadowVideoView video = show(new PrivonorAdsInterstitialAd(vast, "placement-1", "auction-9"));
        assertNotNull(video.getOnErrorListener());
        assertTrue(video.getOnErrorListener().onError(null, 1, -1004));
        closed();
        assertEquals(List.of("failed:The video could not be played", "closed"), heard.events);
    }

    private String backendVideoAd() throws Exception {
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        backend = new Backend().start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
        System.setProperty(SessionRegistry.FILES_URL_PROPERTY, backend.filesUrl());
        return backend.videoAd("auction-9", new byte[] {0, 0, 0, 24}, 4);
    }

    /** Once started, the SDK tracks a shown video's impression: its markup's Impression URL once, and its iect event. */
    @Test
    public void aShownVideosImpressionUrlIsRequestedOnceAndItsIectEventSent() throws Exception {
        String vast = backendVideoAd();
        WaveServices.sdkInitializer.getValue().initialize();
        ShadowVideoView video = show(new PrivonorAdsInterstitialAd(vast, "placement-1", "auction-9"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("video");
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);
        await(() -> backend.trackingEvents.stream().anyMatch(e -> e.eventType == TrackingEventType.IECT)
                && backend.fileRequests.contains("/impression/auction-9"));
        assertTrue(backend.trackingEvents.stream().anyMatch(e -> e.eventType == TrackingEventType.IECT));
        assertEquals(List.of("/impression/auction-9"),
                backend.fileRequests.stream().filter(p -> p.startsWith("/impression/")).collect(Collectors.toList()));
    }

    @Test
    public void aVideoAdThatShowedNothingReportsAGeneralLinearErrorToItsErrorUrl() throws Exception {
        ShadowVideoView video = show(new PrivonorAdsInterstitialAd(backendVideoAd(), "placement-1", "auction-9"));
        video.getOnErrorListener().onError(null, 1, -1004);
        closed();
        await(() -> backend.fileRequests.contains("/error/auction-9?code=400"));
        assertTrue(backend.fileRequests.contains("/error/auction-9?code=400"));
    }

    @Test
    public void theCallToActionOfAVideoWithAClickThroughSlidesIn() throws Exception {
        String vast = backendVideoAd().replace("<MediaFiles>", "<VideoClicks><ClickThrough>https://shop.test/</ClickThrough></VideoClicks><MediaFiles>");
        show(new PrivonorAdsInterstitialAd(vast, "placement-1", "auction-9"));
        View cta = controller.get().binding.installButton;
        assertEquals(View.VISIBLE, cta.getVisibility());
        assertTrue(shadowOf(cta).getAnimations().get(0) instanceof android.view.animation.TranslateAnimation);
    }

    @Test
    public void theHtmlCompanionShowsAfterTheVideoAndItsCloseCallClosesTheAd() throws Exception {
        String vast = backendVideoAd().replace("</Linear></Creative>", "</Linear></Creative><Creative><CompanionAds><Companion>"
                + "<HTMLResource><![CDATA[<p>companion</p>]]></HTMLResource></Companion></CompanionAds></Creative>");
        ShadowVideoView video = show(new PrivonorAdsInterstitialAd(vast, "placement-1", "auction-9"));
        video.getOnCompletionListener().onCompletion(null);
        AdWebViewSlot slot = controller.get().viewModel.getAdSession().getValue();
        await(() -> slot.state instanceof VisibleWebViewState);
        android.webkit.WebView page = ((ActiveState) slot.state).webView;
        assertSame(controller.get().binding.companionContainer, page.getParent());
        slot.jsBridge.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        await(() -> heard.events.contains("shown"));
        assertTrue(slot.jsBridge.shouldOverrideUrlLoading(page, "mraid://close"));
        closed();
        assertEquals(List.of("shown", "closed"), heard.events);
    }
}
