package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Arrays;

import com.google.android.gms.appset.AppSetServiceStandIn;

import io.privonor.wave.internal.WaveLifecycle;

import kotlin.LazyKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IfvRulesTest {

    private IfvProvider provider(ConfigSource storage, CollectorScope scope, boolean enabled) {
        Application app = RuntimeEnvironment.getApplication();
        WaveLifecycle lifecycle = new WaveLifecycle(LazyKt.lazy(() -> null), LazyKt.lazy(() -> storage));
        IfvProvider provider = new IfvProvider(storage, new IfvConfigProvider(lifecycle, storage),
                new BoundServiceClient(app), scope);
        provider.config = new IfvConfig(enabled, 2000L, 0);
        return provider;
    }

    @Test
    public void grantedConsentFetchesAndStoresTheIfvFromTheAppSetService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(IpcConstants.ACTION).setPackage(IpcConstants.PACKAGE),
                new ComponentName(IpcConstants.PACKAGE, "AppSetService"),
                new AppSetServiceStandIn("5b1c7f9e-app-set", 2));
        ConfigSource storage = new ConfigSource(app);
        ConsentWatcherTest.writeConsent(false);
        CollectorScope scope = WaveServices.collectorScope.getValue();
        IfvProvider provider = provider(storage, scope, true);
        try {
            ConsentWatcherTest.writeConsent(true);
            for (int i = 0; i < 250 && ConfigSource.read(storage, "io.privonor.wave.IFV") == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals("5b1c7f9e-app-set", ConfigSource.read(storage, "io.privonor.wave.IFV"));
            assertSame(DeveloperIfvScope.INSTANCE, provider.getScope());
        } finally {
            // The test's provider leaves the program's scope with this test's app.
            scope.handlers.remove(provider);
            ConsentWatcherTest.writeConsent(false);
        }
    }

    @Test
    public void storedScopeMapsToItsKindAndIsCached() {
        ConfigSource storage = new ConfigSource(RuntimeEnvironment.getApplication());
        IfvProvider provider = provider(storage, new CollectorScope(true, false), true);
        assertNull(provider.getScope());

        new IfvStoreTask(provider, new StringIntPair("ifv-1", 2)).invoke();
        assertSame(DeveloperIfvScope.INSTANCE, provider.getScope());
        // The cached scope is kept until a new store drops it.
        storage.getPreferences().edit().putInt("io.privonor.wave.IFV_SCOPE", 1).commit();
        assertSame(DeveloperIfvScope.INSTANCE, provider.getScope());

        new IfvStoreTask(provider, new StringIntPair("ifv-2", 7)).invoke();
        IfvInfo other = provider.getScope();
        assertTrue(other instanceof IntValueDefault);
        assertEquals(7, other.code);
        assertEquals("ifv-2", ConfigSource.read(storage, "io.privonor.wave.IFV"));
    }

    @Test
    public void deniedConsentWipesStoredIfvButDisabledConfigKeepsIt() throws Exception {
        ConfigSource storage = new ConfigSource(RuntimeEnvironment.getApplication());
        ConsentWatcherTest.writeConsent(true);
        CollectorScope scope = WaveServices.collectorScope.getValue();
        IfvProvider disabled = provider(storage, scope, false);
        IfvProvider enabled = provider(storage, scope, true);
        // The test's providers leave the program's scope's handlers at once: only its gate is read here.
        scope.handlers.removeAll(Arrays.asList(disabled, enabled));
        new IfvStoreTask(disabled, new StringIntPair("ifv", 1)).invoke();
        assertFalse(disabled.isAccessAllowed());
        assertNull(disabled.getScope());
        assertEquals("ifv", ConfigSource.read(storage, "io.privonor.wave.IFV"));

        assertSame(AppIfvScope.INSTANCE, enabled.getScope());
        ConsentWatcherTest.writeConsent(false);
        assertNull(enabled.getScope());
        SharedPreferences prefs = storage.getPreferences();
        assertFalse(prefs.contains("io.privonor.wave.IFV"));
        assertFalse(prefs.contains("io.privonor.wave.IFV_SCOPE"));
    }
}
