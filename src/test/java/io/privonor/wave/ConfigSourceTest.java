package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class ConfigSourceTest {

    @Test
    public void storedSectionReadsBackAndAbsentOrClearedGivesDefault() {
        ConfigSource source = new ConfigSource(RuntimeEnvironment.getApplication());
        FlagMessage fallback = new FlagMessage();
        assertSame(fallback, ConfigSource.read(source, "FEATURE_COLLECTION_CONFIG", FlagMessage.class, fallback));

        FlagMessage stored = new FlagMessage(false, 1500L, ByteString.EMPTY);
        ConfigSource.store(source, "FEATURE_COLLECTION_CONFIG", stored, FlagMessage.class);
        // A new store over the same app sees what the first one wrote.
        ConfigSource reopened = new ConfigSource(RuntimeEnvironment.getApplication());
        assertEquals(stored, ConfigSource.read(reopened, "FEATURE_COLLECTION_CONFIG", FlagMessage.class, fallback));

        reopened.clear(new String[]{"FEATURE_COLLECTION_CONFIG"});
        assertNull(ConfigSource.read(source, "FEATURE_COLLECTION_CONFIG"));
        assertSame(fallback, ConfigSource.read(source, "FEATURE_COLLECTION_CONFIG", FlagMessage.class, fallback));
    }

    @Test
    public void undecodableSectionGivesDefault() {
        ConfigSource source = new ConfigSource(RuntimeEnvironment.getApplication());
        source.getPreferences().edit().putString("pulse_config", "not base64 !!").apply();
        PulseConfig fallback = new PulseConfig();
        assertSame(fallback, ConfigSource.read(source, "pulse_config", PulseConfig.class, fallback));
    }
}
