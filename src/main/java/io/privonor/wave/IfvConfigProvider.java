/*
 * Loads the stored "ifv_config" record once at construction and converts it into an IfvConfig,
 * filling in defaults for unset fields. The result is exposed through ValueSource.getValue and
 * through currentConfig. Listeners passed to accept are collected in a ListenerRegistry. rawConfig
 * keeps the unconverted record next to the converted config.
 */
package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

public final class IfvConfigProvider implements ValueSource {
    public IfvConfig config;
    public ProtoSettingsRecord rawConfig;
    public final ListenerRegistry listeners;
    public final WaveLifecycle lifecycle;
    public boolean ready;
    public final ConfigSource storage;

    public IfvConfigProvider(WaveLifecycle lifecycle, ConfigSource configSource) {
        this.lifecycle = lifecycle;
        this.storage = configSource;
        listeners = new ListenerRegistry();
        // The lookup uses the key "ifv_config" and the record class, and passes a freshly built
        // ProtoSettingsRecord as the last argument.
        ProtoSettingsRecord record = (ProtoSettingsRecord) ConfigSource.read(configSource, "ifv_config",
                ProtoSettingsRecord.class, new ProtoSettingsRecord());
        rawConfig = record;
        this.config = toIfvConfig(record);
    }

    /**
     * Each null field takes a default: enabled becomes false, timeoutMillis 5000 and limit 0. For
     * example, a record with only limit 3 set yields (false, 5000, 3).
     */
    public static IfvConfig toIfvConfig(ProtoSettingsRecord record) {
        Boolean bool = record.enabled;
        return new IfvConfig(bool != null ? bool : false,
                record.timeoutMillis != null ? record.timeoutMillis : 5000L,
                record.limit != null ? record.limit : 0);
    }

    @Override
    public final Object getValue() {
        // This returns the same object as currentConfig; it is typed Object to satisfy
        // ValueSource.
        return config;
    }

    @Override
    public final void accept(Listener listener) {
        listeners.add(listener);
    }

    public final IfvConfig currentConfig() {
        return config;
    }
}
