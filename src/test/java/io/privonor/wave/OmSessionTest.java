package io.privonor.wave;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.iab.omid.library.adjoeio.adsession.AdSession;

import io.privonor.wave.ad.AdType;
import io.privonor.wave.backend.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The OM session of a VAST video, from the holder's OmSessionManager with the OM script from the
 * stand-in backend, until the ad's events end it.
 */
@RunWith(RobolectricTestRunner.class)
public class OmSessionTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend().start(0);
        System.setProperty(SessionRegistry.FILES_URL_PROPERTY, backend.filesUrl());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.close();
    }

    private static VastAd ad(String id, AdType type, CreativeSettings creativeInfo) {
        TrackingEvents vast = new TrackingEvents(id, 15_000L, new MediaFiles(new ArrayList<>()), null, new ArrayList<>(),
                new EventGroup(null, null), new EventGroup(null, null));
        return new VastAd(id, type, "p", "c", null, null, new ArrayList(), null, null, false, null, null, null, new ArrayList(), "<VAST/>", true, creativeInfo, null, new VastConfig(false), null, null, vast, vast.mediaFiles);
    }

    /** Starts the video's session as the ad screen does and returns it once started. */
    private static AdSession measure(OmSessionManager manager, VastAd ad) {
        Application app = RuntimeEnvironment.getApplication();
        manager.startMeasurement(ad, OmCreativeType.NativeVideo, new FrameLayout(app), Collections.emptyList(), Collections.emptyList());
        ShadowLooper.idleMainLooper();
        return manager.sessionCacheLazy.getValue().get(ad.id + "_NativeVideo").adSession;
    }

    private static void event(OmSessionManager manager, VastAd ad, EventType type, ClickState click) {
        OmSessionManager.onAdEvent(manager, new AnalyticsEvent(ad, type, PlacementType.MAIN, new ShowSnapshot(null, null, null, null, null, click)));
        ShadowLooper.idleMainLooper();
    }

    private static OmSessionManager start() throws Exception {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        OmSessionManager manager = WaveServices.omSessionManager.getValue();
        new OmidActivator(manager).invoke();
        manager.sessionRegistry.download();
        return manager;
    }

    @Test
    public void videoSessionRunsWithTheBackendsScriptUntilTheVideoCompletes() throws Exception {
        OmSessionManager manager = start();
        VastAd ad = ad("om1", AdType.INTERSTITIAL, new CreativeSettings(true, new AdConfigVideo(null, new SkipConfig(5_000L))));

        AdSession session = measure(manager, ad);
        event(manager, ad, EventType.VIDEO_FIRST_QUARTILE, null);
        event(manager, ad, EventType.VIDEO_COMPLETE, null);

        assertEquals(new String(backend.files.get("/omsdk-v1.js"), "UTF-8"), session.context.omidJsScriptContent);
        assertEquals(Arrays.asList("start", "loaded:skippable@5000.0", "impressionOccurred", "firstQuartile", "complete", "finish"),
                session.events);
        assertEquals(null, manager.sessionCacheLazy.getValue().get("om1_NativeVideo"));
    }

    @Test
    public void rewardedVideoIsNotSkippableAndASkipClickEndsItsSession() throws Exception {
        OmSessionManager manager = start();
        VastAd ad = ad("om2", AdType.VIDEO_REWARDED, null);

        AdSession session = measure(manager, ad);
        event(manager, ad, EventType.CLICK, new ClickState(AdFormat.CREATIVE, false, null));
        event(manager, ad, EventType.CLICK, new ClickState(AdFormat.SKIP_BUTTON, false, null));

        assertEquals(Arrays.asList("start", "loaded:nonSkippable", "impressionOccurred", "adUserInteraction:CLICK", "skipped", "finish"),
                session.events);
    }
}
