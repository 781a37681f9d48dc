/*
 * Checks InstallReferrerFetcher against the store's referrer service. The helper wires an
 * InstallReferrerManager over storage, so the retry settings come from the
 * "install_referrer_config" record when one is stored. runUntilDone starts a fetch and pumps the
 * main looper until the fetcher's `finished` latch reaches zero. The tests cover a successful
 * answer, a null answer retried as configured, and runs that end without a referrer when the
 * service can't be bound or the feature is off.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.finsky.externalreferrer.GetInstallReferrerServiceStandIn;

import io.privonor.wave.internal.WaveLifecycle;

import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    /**
     * The component the fetcher binds to, taken from ReferrerConnection's constants so that
     * Robolectric's bind table matches the fetcher's Intent.
     */
    private static final ComponentName STORE =
            new ComponentName(ReferrerConnection.STORE_PACKAGE, ReferrerConnection.SERVICE_CLASS);

    private InstallReferrerFetcher fetcher(ConfigSource storage) {
        Application app = RuntimeEnvironment.getApplication();
        WaveLifecycle lifecycle = new WaveLifecycle(LazyKt.lazy(() -> null), LazyKt.lazy(() -> storage));
        return new InstallReferrerFetcher(app, new InstallReferrerManager(lifecycle, storage));
    }

    /**
     * It waits up to 250 rounds of idle plus a 20 ms latch wait, about 5 s. The final assert fails
     * the test if the fetch never finishes.
     */
    private static void runUntilDone(InstallReferrerFetcher fetcher) throws InterruptedException {
        fetcher.fetch();
        // Each attempt's bind is answered on the main looper.
        for (int i = 0; i < 250 && fetcher.finished.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            fetcher.finished.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, fetcher.finished.getCount());
    }

    @Test
    public void fetchesTheReferrerFromTheStoreService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle answer = new Bundle();
        answer.putString("install_referrer", "utm_source=example&utm_campaign=spring");
        answer.putLong("referrer_click_timestamp_seconds", 1700000000L);
        answer.putLong("install_begin_timestamp_seconds", 1700000042L);
        // The service replies with this Bundle and records which package asked, which the assert
        // below checks.
        GetInstallReferrerServiceStandIn store = new GetInstallReferrerServiceStandIn(answer);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ReferrerConnection.SERVICE_ACTION).setComponent(STORE), STORE, store);

        InstallReferrerFetcher fetcher = fetcher(new ConfigSource(app));
        runUntilDone(fetcher);
        // The referrer field is polled separately from the latch, up to 50 × 20 ms.
        for (int i = 0; i < 50 && fetcher.referrer == null; i++) Thread.sleep(20);

        assertEquals(app.getPackageName(), store.askedPackage);
        assertEquals("utm_source=example&utm_campaign=spring", fetcher.referrer.referrer);
        assertEquals(1700000000L, fetcher.referrer.clickTimestampSeconds);
        assertEquals(1700000042L, fetcher.referrer.installBeginTimestampSeconds);
    }

    @Test
    public void aFailedFetchIsRetriedUpToTheConfiguredRetries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null answer makes every call fail, so each attempt counts as a failure.
        GetInstallReferrerServiceStandIn store = new GetInstallReferrerServiceStandIn(null);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ReferrerConnection.SERVICE_ACTION).setComponent(STORE), STORE, store);
        ConfigSource storage = new ConfigSource(app);
        // The config is enabled with retries set to 2, so one first attempt plus 2 retries gives
        // the 3 service calls asserted below.
        ConfigSource.store(storage, "install_referrer_config",
                new ProtoSettingsRecord(true, 5000L, 2, ByteString.EMPTY), ProtoSettingsRecord.class);

        InstallReferrerFetcher fetcher = fetcher(storage);
        runUntilDone(fetcher);
        assertEquals(3, store.calls);
        assertNull(fetcher.referrer);
    }

    @Test
    public void goesOnWithoutReferrerWhenTurnedOffOrTheStoreCannotBeBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to STORE fails, yet the fetch still finishes, with no referrer.
        shadowOf(app).declareComponentUnbindable(STORE);
        InstallReferrerFetcher unbindable = fetcher(new ConfigSource(app));
        runUntilDone(unbindable);
        assertNull(unbindable.referrer);

        ConfigSource storage = new ConfigSource(app);
        ConfigSource.store(storage, "install_referrer_config",
                new ProtoSettingsRecord(false, null, null, ByteString.EMPTY), ProtoSettingsRecord.class);
        InstallReferrerFetcher off = fetcher(storage);
        assertEquals(new InstallReferrerConfig(false, 5000L, 1), off.settings.getValue());
        runUntilDone(off);
        assertNull(off.referrer);
    }
}
