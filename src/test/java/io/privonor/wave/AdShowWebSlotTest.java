package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.privonor.wave.backend.Backend;
import io.privonor.wave.dsp.ads.PrivonorAds;
import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAd;
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web-view slot of an MRAID ad: loads the ad's markup, shows it and passes on the creative's calls. */
@RunWith(RobolectricTestRunner.class)
public class AdShowWebSlotTest {
    /** Records what the slot tells its presenter. */
    static class Heard implements CompletionCallback {
        final List<String> events = new CopyOnWriteArrayList<>();
        public void onShow(WebView view) { events.add("shown"); }
        public void onClick(String url) { events.add("clicked:" + url); }
        public void onClose() { events.add("closed"); }
        public View.OnTouchListener getTouchListener() { return null; }
        public void onFailure() { events.add("failed"); }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AdWebViewSlot slot(String markup, Long timeoutMillis) {
        Application app = RuntimeEnvironment.getApplication();
        if (WaveServices.application == null) {
            WaveServices.instance.initialize(app);
        }
        return new AdWebViewSlot(app, markup.hashCode() + "", AdMarkupType.MRAID,
                new MetaRefreshHandler(markup, "slot-" + markup.hashCode(), WaveServices.resourceDownloader.getValue()),
                new PixelSize(1080, 1920), timeoutMillis, new Pair[0]);
    }

    @Test
    public void theLoadedAdsMarkupIsShownAndItsMraidCallsReachThePresenter() throws Exception {
        AtomicReference<PrivonorAdsInterstitialAd> loaded = new AtomicReference<>();
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        try (Backend backend = new Backend().start(url == null ? 0 : URI.create(url).getPort())) {
            System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
            PrivonorAds.loadInterstitialAd("placement-1", "auction-7", new PrivonorAdsInterstitialAdListener() {
                public void onAdLoaded(PrivonorAdsInterstitialAd ad) { loaded.set(ad); }
                public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) { }
            });
            await(() -> loaded.get() != null);
        }
        AdWebViewSlot session = slot(loaded.get().getAd(), null);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        Heard heard = new Heard();
        session.show(container, heard);
        await(() -> session.state instanceof VisibleWebViewState);

        WebView webView = ((ActiveState) session.state).webView;
        assertSame(container, webView.getParent());
        String page = shadowOf(webView).getLastLoadedUrl();
        assertTrue(new String(Files.readAllBytes(new File(URI.create(page)).toPath()))
                .contains("data-auction=\"auction-7\""));

        session.jsBridge.onPageFinished(webView, page);
        assertTrue(session.jsBridge.shouldOverrideUrlLoading(webView, "mraid://open?url=https%3A%2F%2Fexample.org"));
        assertTrue(session.jsBridge.shouldOverrideUrlLoading(webView, "mraid://close"));
        assertEquals(List.of("shown", "clicked:https://example.org", "closed"), heard.events);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertTrue(session.state instanceof ShownWebEvent);
    }

    @Test
    public void aSlotWhosePageDoesNotFinishInTimeFailsOnceAndThenShowsNothing() throws Exception {
        AdWebViewSlot session = slot("<p>never finishes</p>", 50L);
        await(() -> session.state instanceof ActiveState);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        Heard heard = new Heard();
        session.show(container, heard);
        await(() -> session.state instanceof FailedState);
        assertEquals(List.of("failed"), heard.events);
        assertEquals(0, container.getChildCount());

        session.show(container, heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), heard.events);
        assertEquals(0, container.getChildCount());
    }
}
