package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity;
import io.privonor.wave.sdk.PrivonorAdShowListener;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.squareup.wire.ProtoAdapter;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Clicks on a shown ad: the creative's click opens its URL; the CTA popup holds the ad and the close control while it is up, and its button clicks the ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AdScreenClickTest {
    private final Application before = WaveServices.application;
    private Backend backend;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void startBackend() throws Exception {
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        backend = new Backend().start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
        // The start's OM script download goes to the stand-in's files listener.
        System.setProperty(SessionRegistry.FILES_URL_PROPERTY, backend.filesUrl());
        WaveServices.application = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws Exception {
        backend.close();
        WaveServices.application = before;
    }

    private final List<String> heard = new CopyOnWriteArrayList<>();

    /** Loads an ad, shows it as an app does and waits until its creative is shown on the ad screen. */
    private WaveAdViewActivity show() throws Exception {
        AtomicReference<PrivonorAdsInterstitialAd> loaded = new AtomicReference<>();
        PrivonorAds.loadInterstitialAd("placement-1", "auction-9", new PrivonorAdsInterstitialAdListener() {
            public void onAdLoaded(PrivonorAdsInterstitialAd ad) { loaded.set(ad); }
            public void onAdLoadFailed(PrivonorAdsAdLoadFailureException exception) { }
        });
        await(() -> loaded.get() != null);
        PrivonorAds.showInterstitialAd(loaded.get(), new PrivonorAdShowListener() {
            public void onShow() { heard.add("shown"); }
            public void onClose() { heard.add("closed"); }
            public void onShowFailed(ShowError error) { heard.add("failed"); }
        });
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WaveAdViewActivity screen = Robolectric.buildActivity(WaveAdViewActivity.class, opened).setup().get();
        await(() -> screen.viewModel.getAdSession().getValue() != null
                && screen.viewModel.getAdSession().getValue().state instanceof VisibleWebViewState);
        AdWebViewSlot slot = screen.viewModel.getAdSession().getValue();
        WebView webView = ((ActiveState) slot.state).webView;
        slot.jsBridge.onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        await(() -> heard.contains("shown"));
        return screen;
    }

    @Test
    public void theCreativesClickOpensItsUrl() throws Exception {
        WaveAdViewActivity screen = show();
        AdWebViewSlot slot = screen.viewModel.getAdSession().getValue();
        WebView webView = ((ActiveState) slot.state).webView;
        slot.jsBridge.shouldOverrideUrlLoading(webView, "mraid://open?url=https%3A%2F%2Fexample.com%2Fapp");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app", opened.getDataString());
    }

    /** An S2S click the backend refuses (on every try) is logged, and the ad's click listeners hear it led nowhere. */
    @Test
    public void anS2sClickThatCannotBeSentTellsTheAdsClickListeners() throws Exception {
        WaveServices.sdkInitializer.getValue().initialize();
        WaveAdViewActivity screen = show();
        backend.handle("/external_events.service.v3.ExternalEventsService/LogEvent", AdEnvelope.ADAPTER, ProtoAdapter.EMPTY,
                event -> { throw new Backend.Status(Backend.INTERNAL, "down"); });
        List<ClickEvent> clicks = new CopyOnWriteArrayList<>();
        WaveServices.adEventSource.getValue().getClickListeners().put(screen.adId, new ArrayList<>(List.of(e -> {
            clicks.add(e);
            return Unit.INSTANCE;
        })));
        AdWebViewSlot slot = screen.viewModel.getAdSession().getValue();
        slot.jsBridge.shouldOverrideUrlLoading(((ActiveState) slot.state).webView, "mraid://open?url=https%3A%2F%2Fexample.com%2Fapp");
        for (int i = 0; i < 400 && clicks.isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertEquals(1, clicks.size());
        assertNull(clicks.get(0).url);
        assertNull(clicks.get(0).clickId);
    }

    @Test
    public void thePopupPausesTheAdAndItsButtonClicksIt() throws Exception {
        WaveAdViewActivity screen = show();
        List<EventType> events = new CopyOnWriteArrayList<>();
        for (EventType type : new EventType[] {EventType.PAUSE, EventType.RESUME, EventType.CLICK}) {
            screen.viewModel.getEventSource().subscribe(type, e -> { events.add(e.type); return Unit.INSTANCE; });
        }

        screen.viewModel.get_ctaData().setValue(new CtaPopupState(true, "Install", "#102030", "not a colour", new Stats(500f, 800f)));
        await(() -> events.contains(EventType.PAUSE));
        assertTrue(screen.getPopupWindow().isShowing());
        // A moved anchor moves the popup in place: it neither resumes nor pauses the ad again.
        screen.viewModel.get_ctaData().setValue(new CtaPopupState(true, "Install", "#102030", "not a colour", new Stats(300f, 600f)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, screen.binding.closeButton.getVisibility());

        screen.getPopupWindow().getContentView().performClick();
        screen.getPopupWindow().dismiss();
        await(() -> events.size() == 3);
        assertEquals(List.of(EventType.PAUSE, EventType.CLICK, EventType.RESUME), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, screen.binding.closeButton.getVisibility());
    }
}
