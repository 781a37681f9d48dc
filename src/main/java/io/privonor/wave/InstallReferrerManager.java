/*
 * Builds install-referrer settings once, from the install_referrer_config entry of a ConfigSource,
 * and exposes them as a ValueSource. getValue returns the built InstallReferrerConfig, and accept
 * adds listeners to a ListenerRegistry created with the object.
 */
package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

public final class InstallReferrerManager implements ValueSource {
    public final WaveLifecycle lifecycle;
    public final ListenerRegistry listeners;
    public InstallReferrerConfig settings;
    public boolean ready;
    public ProtoSettingsRecord storedConfig;
    public final ConfigSource config;

    public InstallReferrerManager(WaveLifecycle lifecycle, ConfigSource configSource) {
        this.lifecycle = lifecycle;
        this.config = configSource;
        this.listeners = new ListenerRegistry();
        // A fresh ProtoSettingsRecord is the fallback, and its null fields take the defaults in
        // buildSettings.
        this.storedConfig = (ProtoSettingsRecord) ConfigSource.load(configSource, "install_referrer_config", ProtoSettingsRecord.class, new ProtoSettingsRecord());
        // settings is derived from storedConfig only here; nothing in this class rebuilds it if
        // storedConfig is reassigned later.
        this.settings = buildSettings(storedConfig);
    }

    /**
     * Null fields fall back to enabled true, timeout 5000 and retries 1.
     */
    public static InstallReferrerConfig buildSettings(ProtoSettingsRecord configValue) {
        // Each field falls back on its own, so enabled false, timeoutMillis null and limit 3 give
        // (false, 5000L, 3).
        Boolean bool = configValue.enabled;
        return new InstallReferrerConfig(bool != null ? bool : true,
                configValue.timeoutMillis != null ? configValue.timeoutMillis : 5000L,
                configValue.limit != null ? configValue.limit : 1);
    }

    @Override
    public final Object getValue() {
        return settings;
    }

    @Override
    public final void accept(Listener listener) {
        // Adds the listener to the registry created in the constructor.
        listeners.add(listener);
    }
}
