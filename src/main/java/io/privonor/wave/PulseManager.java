/*
 * Holds the pulse sensor settings. The constructor reads the cached PulseConfig stored under
 * "pulse_config", falling back to a new PulseConfig, and converts it with toSettings into the
 * ConfigData that getValue returns. toSettings replaces every missing or invalid field with a
 * default and raises too-low sensor rates to 5000 with a logged warning, so the resulting
 * ConfigData never holds nulls. accept adds listeners to a ListenerRegistry created per instance.
 */
package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

import kotlin.TuplesKt;

public final class PulseManager implements ValueSource {
    public final WaveLifecycle lifecycle;
    public final ConfigSource configStore;
    public final ListenerRegistry listeners;
    public PulseConfig pulseConfig;
    public ConfigData settings;
    public boolean pulseActive;

    public PulseManager(
            WaveLifecycle lifecycle,
            ConfigSource configStore
    ) {
        this.lifecycle = lifecycle;
        this.configStore = configStore;
        this.listeners = new ListenerRegistry();
        // Reading happens in the constructor, so settings are valid as soon as the object exists.
        PulseConfig cached = (PulseConfig) ConfigSource.readConfig(
                configStore, "pulse_config", PulseConfig.class, new PulseConfig());
        this.pulseConfig = cached;
        this.settings = toSettings(cached);
    }

    /**
     * Returns num only when it is above zero, otherwise i. For example, (7, 5) gives 7, while (0,
     * 10) and (null, 5) both give the default.
     */
    public static int positiveOrDefault(Integer num, int i) {
        if (num != null) {
            if (num.intValue() <= 0) {
                num = null;
            }
            if (num != null) {
                return num.intValue();
            }
        }
        return i;
    }

    public static ConfigData toSettings(PulseConfig pulseConfig) {
        int i;
        int i2;
        int i3;
        Boolean bool = pulseConfig.enabled;
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        // The motion rate defaults to 10000 when unset or not positive. A positive value below
        // 5000 is raised to 5000, so a requested 2000 becomes 5000 with a warning.
        int valueOrDefault = positiveOrDefault(pulseConfig.motionSensorRateUs, 10000);
        if (valueOrDefault < 5000) {
            AppLogger.instance.logWarn(
                    LogTag.Pulse, LogTag.Init,
                    "Pulse motion sensor rate below minimum; clamping",
                    TuplesKt.to("RequestedRateUs", Integer.valueOf(valueOrDefault)),
                    TuplesKt.to("MinRateUs", Integer.valueOf(5000)));
            valueOrDefault = 5000;
        }
        // Unlike the positiveOrDefault fields, only null or negative values fall back to 3, so 0
        // is kept and then fails the check below. Traced: 0 becomes 5000, 4 becomes 5000, 2 stays
        // 2, 6000 stays 6000.
        Integer num = pulseConfig.ambientSensorRate;
        Integer num2 = null;
        if (num != null) {
            if (num.intValue() < 0) {
                num = null;
            }
            i = num != null ? num.intValue() : 3;
        } else {
            i = 3;
        }
        // 1, 2 and 3 are the platform's sensor delay constants; other values are microseconds
        if (i == 1 || i == 2 || i == 3 || i >= 5000) {
            i2 = i;
        } else {
            AppLogger.instance.logWarn(
                    LogTag.Pulse, LogTag.Init,
                    "Pulse ambient sensor rate below minimum; clamping",
                    TuplesKt.to("RequestedRate", Integer.valueOf(i)),
                    TuplesKt.to("MinRateUs", Integer.valueOf(5000)));
            i2 = 5000;
        }
        // The window defaults to 2000, min samples to 5 and max samples to 512, each replaced when
        // unset or not positive.
        int valueOrDefault2 = positiveOrDefault(pulseConfig.windowMs, 2000);
        int valueOrDefault3 = positiveOrDefault(pulseConfig.minSamples, 5);
        int valueOrDefault4 = positiveOrDefault(pulseConfig.maxSamples, 512);
        // The start delay accepts 0; only null or negative values become 500.
        Integer num3 = pulseConfig.startDelayMs;
        if (num3 != null) {
            if (num3.intValue() >= 0) {
                num2 = num3;
            }
            i3 = num2 != null ? num2.intValue() : 500;
        } else {
            i3 = 500;
        }
        // The three logging flags default to false when unset.
        Boolean bool2 = pulseConfig.logRawValues;
        boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
        Boolean bool3 = pulseConfig.includeTimestamps;
        boolean booleanValue3 = bool3 != null ? bool3.booleanValue() : false;
        Boolean bool4 = pulseConfig.debugLogging;
        boolean booleanValue4 = bool4 != null ? bool4.booleanValue() : false;
        // The batch size defaults to 10 and max retries to 5.
        int valueOrDefault5 = positiveOrDefault(pulseConfig.batchSize, 10);
        int valueOrDefault6 = positiveOrDefault(pulseConfig.maxRetries, 5);
        Boolean bool5 = pulseConfig.accelerometerEnabled;
        boolean booleanValue5 = bool5 != null ? bool5.booleanValue() : true;
        Boolean bool6 = pulseConfig.gyroscopeEnabled;
        boolean booleanValue6 = bool6 != null ? bool6.booleanValue() : true;
        Boolean bool7 = pulseConfig.magnetometerEnabled;
        boolean booleanValue7 = bool7 != null ? bool7.booleanValue() : true;
        Boolean bool8 = pulseConfig.gravityEnabled;
        boolean booleanValue8 = bool8 != null ? bool8.booleanValue() : true;
        Boolean bool9 = pulseConfig.linearAccelerationEnabled;
        boolean booleanValue9 = bool9 != null ? bool9.booleanValue() : true;
        Boolean bool10 = pulseConfig.rotationVectorEnabled;
        boolean booleanValue10 = bool10 != null ? bool10.booleanValue() : true;
        Boolean bool11 = pulseConfig.lightEnabled;
        boolean booleanValue11 = bool11 != null ? bool11.booleanValue() : true;
        Boolean bool12 = pulseConfig.proximityEnabled;
        boolean booleanValue12 = bool12 != null ? bool12.booleanValue() : true;
        Boolean bool13 = pulseConfig.pressureEnabled;
        boolean booleanValue13 = bool13 != null ? bool13.booleanValue() : true;
        Boolean bool14 = pulseConfig.batteryEnabled;
        boolean booleanValue14 = bool14 != null ? bool14.booleanValue() : true;
        Boolean bool15 = pulseConfig.screenEnabled;
        boolean booleanValue15 = bool15 != null ? bool15.booleanValue() : true;
        Boolean bool16 = pulseConfig.audioEnabled;
        boolean booleanValue16 = bool16 != null ? bool16.booleanValue() : true;
        Boolean bool17 = pulseConfig.networkEnabled;
        boolean booleanValue17 = bool17 != null ? bool17.booleanValue() : true;
        Boolean bool18 = pulseConfig.orientationEnabled;
        boolean booleanValue18 = bool18 != null ? bool18.booleanValue() : true;
        Boolean bool19 = pulseConfig.stepCounterEnabled;
        boolean booleanValue19 = bool19 != null ? bool19.booleanValue() : true;
        Boolean bool20 = pulseConfig.touchEnabled;
        boolean booleanValue20 = bool20 != null ? bool20.booleanValue() : true;
        Boolean bool21 = pulseConfig.lifecycleEnabled;
        boolean booleanValue21 = bool21 != null ? bool21.booleanValue() : true;
        Boolean bool22 = pulseConfig.humidityEnabled;
        boolean booleanValue22 = bool22 != null ? bool22.booleanValue() : false;
        Boolean bool23 = pulseConfig.temperatureEnabled;
        boolean booleanValue23 = bool23 != null ? bool23.booleanValue() : false;
        Boolean bool24 = pulseConfig.heartRateEnabled;
        boolean booleanValue24 = bool24 != null ? bool24.booleanValue() : false;
        Boolean bool25 = pulseConfig.locationEnabled;
        boolean booleanValue25 = bool25 != null ? bool25.booleanValue() : false;
        Boolean bool26 = pulseConfig.statsEnabled;
        // Every argument is a positional int or boolean, so the order must match ConfigData's
        // constructor exactly; a swapped pair would still compile.
        return new ConfigData(
                booleanValue,
                valueOrDefault, i2, valueOrDefault2, valueOrDefault3, valueOrDefault4, i3,
                booleanValue2, booleanValue3, booleanValue4,
                valueOrDefault5, valueOrDefault6,
                booleanValue5, booleanValue6, booleanValue7, booleanValue8,
                booleanValue9, booleanValue10, booleanValue11, booleanValue12,
                booleanValue13, booleanValue14, booleanValue15, booleanValue16,
                booleanValue17, booleanValue18, booleanValue19, booleanValue20,
                booleanValue21, booleanValue22, booleanValue23, booleanValue24, booleanValue25,
                bool26 != null ? bool26.booleanValue() : true
        );
    }

    @Override
    public final Object getValue() {
        return this.settings;
    }

    @Override
    public final void accept(Listener listener) {
        this.listeners.add(listener);
    }
}
