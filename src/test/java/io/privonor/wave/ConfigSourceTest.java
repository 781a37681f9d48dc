package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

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
        LogConfigMessage fallback = new LogConfigMessage();
        assertSame(fallback, ConfigSource.read(source, "SENTRY_LOG_CONFIG", LogConfigMessage.class, fallback));

        LogConfigMessage stored = new LogConfigMessage(
                Arrays.asList(SdkLogLevel.LOG_LEVEL_WARN, SdkLogLevel.LOG_LEVEL_CRITICAL),
                new LogTagsRule(ErrorCategory.EXCLUDE, Arrays.asList("Pulse"), Arrays.asList("IOException"), ByteString.EMPTY),
                null);
        ConfigSource.store(source, "SENTRY_LOG_CONFIG", stored, LogConfigMessage.class);
        // A new store over the same app sees what the first one wrote.
        ConfigSource reopened = new ConfigSource(RuntimeEnvironment.getApplication());
        assertEquals(stored, ConfigSource.read(reopened, "SENTRY_LOG_CONFIG", LogConfigMessage.class, fallback));

        reopened.clear(new String[]{"SENTRY_LOG_CONFIG"});
        assertNull(ConfigSource.read(source, "SENTRY_LOG_CONFIG"));
        assertSame(fallback, ConfigSource.read(source, "SENTRY_LOG_CONFIG", LogConfigMessage.class, fallback));
    }

    @Test
    public void holdersDeriveTheirSettingsFromTheStoredSectionOrDefaults() {
        ConfigSource source = new ConfigSource(RuntimeEnvironment.getApplication());
        SessionKey fallback = (SessionKey) new LogConfigHolder(null, source).getValue();
        assertEquals(new HashSet<>(Arrays.asList(LogLevel.ERROR, LogLevel.CRITICAL)), fallback.levels);
        assertNull(fallback.errorFilter);
        MmpCollectionConfig mmp = (MmpCollectionConfig) new SettingsHolder(null, source).getValue();
        assertEquals(3, mmp.maxAttempts);
        assertEquals(500L, mmp.initialDelay);

        ConfigSource.store(source, "SENTRY_LOG_CONFIG", new LogConfigMessage(
                Arrays.asList(SdkLogLevel.LOG_LEVEL_WARN, SdkLogLevel.LOG_LEVEL_WARN),
                new LogTagsRule(ErrorCategory.EXCLUDE, Arrays.asList("Pulse"), Arrays.asList("IOException"), ByteString.EMPTY),
                null), LogConfigMessage.class);
        ConfigSource.store(source, "att_config",
                new MmpConfig(null, 7, null, true, null, null, ByteString.EMPTY), MmpConfig.class);
        SessionKey stored = (SessionKey) new LogConfigHolder(null, source).getValue();
        assertEquals(Collections.singleton(LogLevel.WARN), stored.levels);
        assertEquals(new ErrorFilter(ErrorCategory.EXCLUDE, Collections.singleton("Pulse"),
                Collections.singleton("IOException")), stored.errorFilter);
        mmp = (MmpCollectionConfig) new SettingsHolder(null, source).getValue();
        assertEquals(7, mmp.maxAttempts);
        assertTrue(mmp.adjIdEnabled);
    }

    @Test
    public void undecodableSectionGivesDefault() {
        ConfigSource source = new ConfigSource(RuntimeEnvironment.getApplication());
        source.getPreferences().edit().putString("pulse_config", "not base64 !!").apply();
        PulseConfig fallback = new PulseConfig();
        assertSame(fallback, ConfigSource.read(source, "pulse_config", PulseConfig.class, fallback));
    }
}
