package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.privonor.wave.ad.AdType;
import io.privonor.wave.mediation.adapter.config.AdapterConfig;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class AdapterInitializerTest {

    /** Test-side mediation adapter: records the context it is started with. */
    public static class FakeAdapter extends AdapterInitializer2 {
        static Context started;

        @Override
        public void initialize(Context context, EmptyHolder2 holder, WaveCallbacks callback) {
            started = context;
        }
    }

    @Test
    public void configuredAdaptersAreStartedAndUnmakeableOnesDropped() {
        Context context = RuntimeEnvironment.getApplication();
        AdapterManager manager = new AdapterManager(context);

        new AdapterInitializer(manager).invoke(Arrays.asList(
                new AdapterConfig(FakeAdapter.class, 1L), new AdapterConfig(String.class, 2L)));

        assertSame(context, FakeAdapter.started);
        assertEquals(Collections.singleton(FakeAdapter.class), manager.getPendingAdapters());
        assertEquals(2 * AdType.values().length, manager.getSettingsProvider().getAdapterMap().size());
        assertSame(UnavailableAdTypeAdapter.INSTANCE, manager.getSettingsProvider().getAdapterMap()
                .get(new Pair<>(String.class, AdType.INTERSTITIAL)));
    }
}
