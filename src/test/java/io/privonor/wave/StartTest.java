package io.privonor.wave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.squareup.wire.GrpcException;
import com.squareup.wire.GrpcStatus;

import io.privonor.wave.ad.AdType;
import io.privonor.wave.backend.Backend;
import io.privonor.wave.sdk.PrivonorInitializationListener;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as an app makes it: the SDK's services are process-wide, so the cases run in order on
 * one backend port, first with nothing listening there, then with the stand-in up.
 */
// Landscape, like BaseActivityTest: the start builds WaveServices.serviceContainer, which keeps
// the screen of the first Application it is built for.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    private static int port;
    /**
     * Up all along, for its files listener (the OM script); the holder keeps this address for the
     * process, so it is left up for the holder's later users.
     */
    private static Backend files;

    @BeforeClass
    public static void pickPort() throws Exception {
        Backend probe = new Backend().start(0);
        port = URI.create(probe.url()).getPort();
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, probe.url());
        probe.close();
        files = new Backend().start(0);
        System.setProperty(SessionRegistry.FILES_URL_PROPERTY, files.filesUrl());
    }

    /** Resolves with null on success, or with the reported error. */
    private static Throwable start() throws Exception {
        CompletableFuture<Throwable> outcome = new CompletableFuture<>();
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        WaveInitializer.init(new PrivonorInitializationListener() {
            @Override
            public void onInitializationSuccess() {
                outcome.complete(null);
            }

            @Override
            public void onInitializationFailed(Throwable error) {
                outcome.complete(error);
            }
        });
        return outcome.get(20, TimeUnit.SECONDS);
    }

    /**
     * The first start: the crash handler goes in front of the app's, the cache's week-old files go
     * and the OM script comes from the files setting, whatever the config fetch gives.
     */
    @Test
    public void a_startWiresTheSdkAndReportsFailureWhenBackendIsUnreachable() throws Exception {
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        File old = new File(RuntimeEnvironment.getApplication().getCacheDir(), "privonor/old.html");
        old.getParentFile().mkdirs();
        assertTrue(old.createNewFile());
        new FileCache(old.getParentFile(), RuntimeEnvironment.getApplication()).store
                .put(old.getPath(), System.currentTimeMillis() - 8L * 24 * 3600 * 1000);

        assertNotNull(start());
        assertNull(WaveServices.getLifecycle().config);
        assertSame(PrivonorExceptionHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
        assertSame(appHandler, PrivonorExceptionHandler.defaultHandler);
        SessionRegistry script = WaveServices.sessionRegistry.getValue();
        for (int i = 0; i < 200 && (old.exists() || script.loaded.get() == null); i++) {
            Thread.sleep(25);
        }
        assertFalse(old.exists());
        assertEquals(Collections.singletonList("/omsdk-v1.js"), files.fileRequests);
        assertArrayEquals(files.files.get("/omsdk-v1.js"), Files.readAllBytes(script.loaded.get().toPath()));
    }

    @Test
    public void b_startReportsFailureWhenBackendHasNoConfigForTheApp() throws Exception {
        try (Backend backend = new Backend().start(port)) {
            Throwable error = start();
            assertEquals(GrpcStatus.NOT_FOUND, ((GrpcException) error).getGrpcStatus());
        }
        assertNull(WaveServices.getLifecycle().config);
    }

    @Test
    public void c_startReachesListenerWithFetchedConfigApplied() throws Exception {
        FlagMessage featureConfig = new FlagMessage(false, 1500L, ByteString.EMPTY);
        ProtoSettingsRecord ifvConfig = new ProtoSettingsRecord(true, 2000L, 3, ByteString.EMPTY);
        LogConfigMessage logConfig = new LogConfigMessage(Collections.singletonList(SdkLogLevel.LOG_LEVEL_WARN));
        CompletableFuture<Object> heard = new CompletableFuture<>();
        WaveServices.ifvConfigProvider.getValue().accept(heard::complete);
        try (Backend backend = new Backend().start(port)) {
            backend.configs.put("io.privonor.wave", 
                    new ConfigResponse(featureConfig, ifvConfig, null, new MmpConfig(null, 4, null, true, null, null, ByteString.EMPTY), logConfig, ByteString.EMPTY));
            assertNull(start());
        }
        assertEquals(featureConfig, WaveServices.getLifecycle().config.featureCollectionConfig);
        assertEquals(featureConfig, WaveServices.bidTokenGenerator.getValue().featureConfig);
        assertEquals(ifvConfig, ConfigSource.read(WaveServices.configSource.getValue(), "ifv_config",
                ProtoSettingsRecord.class, null));
        // The backend's log levels are stored for the log upload's config.
        assertEquals(Collections.singleton(LogLevel.WARN), new LogConfigHolder(WaveServices.getLifecycle(),
                WaveServices.configSource.getValue()).logConfig.levels);
        IfvConfig ifv = (IfvConfig) heard.getNow(null);
        assertEquals(2000L, ifv.timeoutMillis);
        assertSame(ifv, WaveServices.ifvConfigProvider.getValue().getValue());
        // The MMP collector is built at the config, whose att_config its settings are handed.
        assertTrue(WaveServices.pendingMessageQueue.isInitialized());
        assertTrue(WaveServices.getLifecycle().config.attConfig == WaveServices.settingsHolder.getValue().attConfig);
        assertEquals(4, WaveServices.settingsHolder.getValue().attSettings.maxAttempts);
    }

    /** The start subscribes OM to the ad events: a video's completion ends its OM session. */
    @Test
    public void d_adEventsReachOm() throws Exception {
        OmSessionManager manager = WaveServices.omSessionManager.getValue();
        TrackingEvents vast = new TrackingEvents("om-start", 15_000L, new MediaFiles(new ArrayList<>()), null, new ArrayList<>(),
                new EventGroup(null, null), new EventGroup(null, null));
        VastAd ad = new VastAd("om-start", AdType.INTERSTITIAL, "p", "c", null, null, new ArrayList(), null, null, false, null, null, null,
                new ArrayList(), "<VAST/>", true, null, null, new VastConfig(false), null, null, vast, vast.mediaFiles);
        manager.startMeasurement(ad, OmCreativeType.NativeVideo, new FrameLayout(RuntimeEnvironment.getApplication()),
                Collections.emptyList(), Collections.emptyList());
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.sessionCacheLazy.getValue().get("om-start_NativeVideo"));

        WaveServices.adEventSource.getValue().dispatch(new AnalyticsEvent(ad, EventType.VIDEO_COMPLETE, PlacementType.MAIN, new ShowSnapshot(null)));
        ShadowLooper.idleMainLooper();
        assertNull(manager.sessionCacheLazy.getValue().get("om-start_NativeVideo"));
    }
}
