package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;



import com.squareup.wire.GrpcException;
import com.squareup.wire.GrpcStatus;

import io.privonor.wave.backend.Backend;
import io.privonor.wave.sdk.PrivonorInitializationListener;

import java.net.URI;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start as an app makes it: the SDK's services are process-wide, so the cases run in order on
 * one backend port, first with nothing listening there, then with the stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    private static int port;

    @BeforeClass
    public static void pickPort() throws Exception {
        Backend probe = new Backend().start(0);
        port = URI.create(probe.url()).getPort();
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, probe.url());
        probe.close();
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

    @Test
    public void a_startReportsFailureWhenBackendIsUnreachable() throws Exception {
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        assertNotNull(start());
        assertNull(WaveServices.getLifecycle().config);
        assertSame(PrivonorExceptionHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
        assertSame(appHandler, PrivonorExceptionHandler.defaultHandler);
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
        CompletableFuture<Object> heard = new CompletableFuture<>();
        WaveServices.ifvConfigProvider.getValue().accept(heard::complete);
        try (Backend backend = new Backend().start(port)) {
            backend.configs.put("io.privonor.wave", 
                    new ConfigResponse(featureConfig, ifvConfig, null, null, ByteString.EMPTY));
            assertNull(start());
        }
        assertEquals(featureConfig, WaveServices.getLifecycle().config.featureCollectionConfig);
        assertEquals(ifvConfig, ConfigSource.read(WaveServices.configSource.getValue(), "ifv_config",
                ProtoSettingsRecord.class, null));
        IfvConfig ifv = (IfvConfig) heard.getNow(null);
        assertEquals(2000L, ifv.timeoutMillis);
        assertSame(ifv, WaveServices.ifvConfigProvider.getValue().getValue());
    }
}
