/*
 * Holds the tracking-collection settings in two forms: the stored MmpConfig and the
 * MmpCollectionConfig derived from it. Both are loaded from the config store under "att_config",
 * falling back to an empty MmpConfig. update swaps in a fetched config and pushes the current
 * settings to registered listeners.
 */
package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

public final class SettingsHolder implements ValueSource {
    public boolean changed;
    public final WaveLifecycle lifecycle;
    public final ConfigSource configStore;
    public final ListenerRegistry listeners;
    public MmpCollectionConfig attSettings;
    public MmpConfig attConfig;

    public SettingsHolder(WaveLifecycle lifecycle, ConfigSource configStore) {
        this.lifecycle = lifecycle;
        this.configStore = configStore;
        this.listeners = new ListenerRegistry();

        MmpConfig storedMmpConfig = (MmpConfig) ConfigSource.read(configStore, "att_config", MmpConfig.class, new MmpConfig());

        this.attConfig = storedMmpConfig;
        this.attSettings = toSettings(storedMmpConfig);
    }

    /**
     * Null fields fall back to defaults: the three flags to false, timeout 5000, 3 attempts and
     * interval 500. For example, enabled=true with everything else null gives (true, false, false,
     * 5000, 3, 500).
     */
    public static MmpCollectionConfig toSettings(MmpConfig config) {
        Boolean val;
        return new MmpCollectionConfig(
                (val = config.enabled) != null && val,
                (val = config.requestOnInit) != null && val,
                (val = config.waitForConsent) != null && val,
                (config.timeoutMs != null) ? config.timeoutMs : 5_000L,
                (config.maxAttempts != null) ? config.maxAttempts : 3,
                (config.intervalMs != null) ? config.intervalMs : 500L
        );
    }

    /** A fetched "att_config" replaces the settings (none sent keeps them); the listeners get them. */
    public final void update(MmpConfig config) {
        if (config != null) {
            // Both fields are replaced together, so attSettings stays derived from attConfig as it
            // is in the constructor.
            attConfig = config;
            attSettings = toSettings(config);
        }
        listeners.accept(attSettings);
    }

    @Override
    public final Object getValue() {
        return this.attSettings;
    }

    @Override
    public final void accept(Listener listener) {
        this.listeners.add(listener);
    }
}
