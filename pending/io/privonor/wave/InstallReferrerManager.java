package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

/**
 * Serves settings built once from the config stored under "install_referrer_config".
 */
public final class InstallReferrerManager implements ValueSource {
    public final WaveLifecycle lifecycle;
    public final ListenerRegistry listeners;
    public InstallReferrerSettings settings;
    public boolean ready;
    public InstallReferrerConfig storedConfig;
    public final ConfigSource config;

    public InstallReferrerManager(WaveLifecycle lifecycle, ConfigSource configSource) {
        this.lifecycle = lifecycle;
        this.config = configSource;
        this.listeners = new ListenerRegistry();
        // A fresh InstallReferrerConfig is the fallback, and its null fields take the defaults in
        // buildSettings.
        this.storedConfig = (InstallReferrerConfig) ConfigSource.load(configSource, "install_referrer_config", InstallReferrerConfig.class, new InstallReferrerConfig());
        this.settings = buildSettings(storedConfig);
    }

    /**
     * Null fields fall back to enabled true, timeout 5000 and maxAttempts 1.
     */
    public static InstallReferrerSettings buildSettings(InstallReferrerConfig configValue) {
        Boolean bool = configValue.enabled;
        return new InstallReferrerSettings(bool != null ? bool : true,
                configValue.timeoutMillis != null ? configValue.timeoutMillis : 5000L,
                configValue.maxAttempts != null ? configValue.maxAttempts : 1);
    }

    @Override
    public final Object getValue() {
        return settings;
    }

    @Override
    public final void accept(Listener listener) {
        listeners.add(listener);
    }
}
