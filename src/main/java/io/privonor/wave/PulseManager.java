/*
 * Holds the pulse sensor configuration. At construction it reads "pulse_config" from the config
 * store and turns it into a fully resolved ConfigData through toSettings, which fills defaults and
 * clamps rates. getValue exposes that ConfigData, and accept adds listeners to a registry. Within
 * this class pulseConfig and settings are assigned only in the constructor, and listeners are only
 * added, never invoked.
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
        // A new PulseConfig is handed to readConfig as the default value. settings is derived from
        // the same object, so the raw and resolved configs start in step.
        PulseConfig cached = (PulseConfig) ConfigSource.readConfig(
                configStore, "pulse_config", PulseConfig.class, new PulseConfig());
        this.pulseConfig = cached;
        this.settings = toSettings(cached);
    }

    /**
     * Returns the default for null, zero or negative values, e.g. (0, 2000) gives 2000 and (-3, 5)
     * gives 5; otherwise returns value.
     */
    public static int positiveOrDefault(Integer value, int defaultValue) {
        if (value != null) {
            if (value.intValue() <= 0) {
                value = null;
            }
            if (value != null) {
                return value.intValue();
            }
        }
        return defaultValue;
    }

    /**
     * Resolves every nullable field. Booleans fall back to a fixed default: true for most
     * collection switches, false for enabled, the three logging flags and humidity, temperature,
     * heart rate and location. Integer fields fall back through positiveOrDefault or the custom
     * checks below.
     */
    public static ConfigData toSettings(PulseConfig pulseConfig) {
        int requestedAmbientRate;
        int ambientSensorRate;
        int startDelayMs;
        Boolean enabledSetting = pulseConfig.enabled;
        boolean enabled = enabledSetting != null ? enabledSetting.booleanValue() : false;
        int motionSensorRateUs = positiveOrDefault(pulseConfig.motionSensorRateUs, 10000);
        // Null or non-positive values become 10000 and pass unchanged. A positive value below
        // 5000, e.g. 2000, is logged and raised to 5000.
        if (motionSensorRateUs < 5000) {
            AppLogger.instance.logWarn(
                    LogTag.Pulse, LogTag.Init,
                    "Pulse motion sensor rate below minimum; clamping",
                    TuplesKt.to("RequestedRateUs", Integer.valueOf(motionSensorRateUs)),
                    TuplesKt.to("MinRateUs", Integer.valueOf(5000)));
            motionSensorRateUs = 5000;
        }
        Integer ambientRateSetting = pulseConfig.ambientSensorRate;
        Integer nonNegativeStartDelay = null;
        if (ambientRateSetting != null) {
            // A negative rate becomes 3, but zero is kept and then clamped below. Traced: -1 gives
            // 3, 0 gives 5000, 2 stays 2, 4000 gives 5000, and 8000 stays 8000.
            if (ambientRateSetting.intValue() < 0) {
                ambientRateSetting = null;
            }
            requestedAmbientRate = ambientRateSetting != null ? ambientRateSetting.intValue() : 3;
        } else {
            requestedAmbientRate = 3;
        }
        // 1, 2 and 3 are the platform's sensor delay constants; other values are microseconds
        if (requestedAmbientRate == 1 || requestedAmbientRate == 2 || requestedAmbientRate == 3 || requestedAmbientRate >= 5000) {
            ambientSensorRate = requestedAmbientRate;
        } else {
            AppLogger.instance.logWarn(
                    LogTag.Pulse, LogTag.Init,
                    "Pulse ambient sensor rate below minimum; clamping",
                    TuplesKt.to("RequestedRate", Integer.valueOf(requestedAmbientRate)),
                    TuplesKt.to("MinRateUs", Integer.valueOf(5000)));
            ambientSensorRate = 5000;
        }
        // For these three, zero or negative counts as unset: windowMs falls back to 2000,
        // minSamples to 5 and maxSamples to 512.
        int windowMs = positiveOrDefault(pulseConfig.windowMs, 2000);
        int minSamples = positiveOrDefault(pulseConfig.minSamples, 5);
        int maxSamples = positiveOrDefault(pulseConfig.maxSamples, 512);
        Integer startDelaySetting = pulseConfig.startDelayMs;
        // Unlike positiveOrDefault, zero is accepted here. A delay of 0 stays 0, while -1 or null
        // gives 500.
        if (startDelaySetting != null) {
            if (startDelaySetting.intValue() >= 0) {
                nonNegativeStartDelay = startDelaySetting;
            }
            startDelayMs = nonNegativeStartDelay != null ? nonNegativeStartDelay.intValue() : 500;
        } else {
            startDelayMs = 500;
        }
        Boolean logRawValuesSetting = pulseConfig.logRawValues;
        boolean logRawValues = logRawValuesSetting != null ? logRawValuesSetting.booleanValue() : false;
        Boolean includeTimestampsSetting = pulseConfig.includeTimestamps;
        boolean includeTimestamps = includeTimestampsSetting != null ? includeTimestampsSetting.booleanValue() : false;
        Boolean debugLoggingSetting = pulseConfig.debugLogging;
        boolean debugLogging = debugLoggingSetting != null ? debugLoggingSetting.booleanValue() : false;
        // batchSize falls back to 10 and maxRetries to 5 when null or not positive.
        int batchSize = positiveOrDefault(pulseConfig.batchSize, 10);
        int maxRetries = positiveOrDefault(pulseConfig.maxRetries, 5);
        Boolean accelerometerEnabledSetting = pulseConfig.accelerometerEnabled;
        // The collection switches from here through lifecycle are on unless the config explicitly
        // sets them to false.
        boolean accelerometerEnabled = accelerometerEnabledSetting != null ? accelerometerEnabledSetting.booleanValue() : true;
        Boolean gyroscopeEnabledSetting = pulseConfig.gyroscopeEnabled;
        boolean gyroscopeEnabled = gyroscopeEnabledSetting != null ? gyroscopeEnabledSetting.booleanValue() : true;
        Boolean magnetometerEnabledSetting = pulseConfig.magnetometerEnabled;
        boolean magnetometerEnabled = magnetometerEnabledSetting != null ? magnetometerEnabledSetting.booleanValue() : true;
        Boolean gravityEnabledSetting = pulseConfig.gravityEnabled;
        boolean gravityEnabled = gravityEnabledSetting != null ? gravityEnabledSetting.booleanValue() : true;
        Boolean linearAccelerationEnabledSetting = pulseConfig.linearAccelerationEnabled;
        boolean linearAccelerationEnabled = linearAccelerationEnabledSetting != null ? linearAccelerationEnabledSetting.booleanValue() : true;
        Boolean rotationVectorEnabledSetting = pulseConfig.rotationVectorEnabled;
        boolean rotationVectorEnabled = rotationVectorEnabledSetting != null ? rotationVectorEnabledSetting.booleanValue() : true;
        Boolean lightEnabledSetting = pulseConfig.lightEnabled;
        boolean lightEnabled = lightEnabledSetting != null ? lightEnabledSetting.booleanValue() : true;
        Boolean proximityEnabledSetting = pulseConfig.proximityEnabled;
        boolean proximityEnabled = proximityEnabledSetting != null ? proximityEnabledSetting.booleanValue() : true;
        Boolean pressureEnabledSetting = pulseConfig.pressureEnabled;
        boolean pressureEnabled = pressureEnabledSetting != null ? pressureEnabledSetting.booleanValue() : true;
        Boolean batteryEnabledSetting = pulseConfig.batteryEnabled;
        boolean batteryEnabled = batteryEnabledSetting != null ? batteryEnabledSetting.booleanValue() : true;
        Boolean screenEnabledSetting = pulseConfig.screenEnabled;
        boolean screenEnabled = screenEnabledSetting != null ? screenEnabledSetting.booleanValue() : true;
        Boolean audioEnabledSetting = pulseConfig.audioEnabled;
        boolean audioEnabled = audioEnabledSetting != null ? audioEnabledSetting.booleanValue() : true;
        Boolean networkEnabledSetting = pulseConfig.networkEnabled;
        boolean networkEnabled = networkEnabledSetting != null ? networkEnabledSetting.booleanValue() : true;
        Boolean orientationEnabledSetting = pulseConfig.orientationEnabled;
        boolean orientationEnabled = orientationEnabledSetting != null ? orientationEnabledSetting.booleanValue() : true;
        Boolean stepCounterEnabledSetting = pulseConfig.stepCounterEnabled;
        boolean stepCounterEnabled = stepCounterEnabledSetting != null ? stepCounterEnabledSetting.booleanValue() : true;
        Boolean touchEnabledSetting = pulseConfig.touchEnabled;
        boolean touchEnabled = touchEnabledSetting != null ? touchEnabledSetting.booleanValue() : true;
        Boolean lifecycleEnabledSetting = pulseConfig.lifecycleEnabled;
        boolean lifecycleEnabled = lifecycleEnabledSetting != null ? lifecycleEnabledSetting.booleanValue() : true;
        Boolean humidityEnabledSetting = pulseConfig.humidityEnabled;
        // These four sources are off unless the config explicitly enables them.
        boolean humidityEnabled = humidityEnabledSetting != null ? humidityEnabledSetting.booleanValue() : false;
        Boolean temperatureEnabledSetting = pulseConfig.temperatureEnabled;
        boolean temperatureEnabled = temperatureEnabledSetting != null ? temperatureEnabledSetting.booleanValue() : false;
        Boolean heartRateEnabledSetting = pulseConfig.heartRateEnabled;
        boolean heartRateEnabled = heartRateEnabledSetting != null ? heartRateEnabledSetting.booleanValue() : false;
        Boolean locationEnabledSetting = pulseConfig.locationEnabled;
        boolean locationEnabled = locationEnabledSetting != null ? locationEnabledSetting.booleanValue() : false;
        Boolean statsEnabledSetting = pulseConfig.statsEnabled;
        // The arguments are positional and many share a type, so their order must match the
        // ConfigData constructor exactly; a swap would still compile. statsEnabled defaults to
        // true and is passed last.
        return new ConfigData(
                enabled,
                motionSensorRateUs, ambientSensorRate, windowMs, minSamples, maxSamples, startDelayMs,
                logRawValues, includeTimestamps, debugLogging,
                batchSize, maxRetries,
                accelerometerEnabled, gyroscopeEnabled, magnetometerEnabled, gravityEnabled,
                linearAccelerationEnabled, rotationVectorEnabled, lightEnabled, proximityEnabled,
                pressureEnabled, batteryEnabled, screenEnabled, audioEnabled,
                networkEnabled, orientationEnabled, stepCounterEnabled, touchEnabled,
                lifecycleEnabled, humidityEnabled, temperatureEnabled, heartRateEnabled, locationEnabled,
                statsEnabledSetting != null ? statsEnabledSetting.booleanValue() : true
        );
    }

    @Override
    public final Object getValue() {
        // Returns the ConfigData computed in the constructor, not a fresh resolution of
        // pulseConfig.
        return this.settings;
    }

    @Override
    public final void accept(Listener listener) {
        // Listeners are only stored in the registry; this class never calls them.
        this.listeners.add(listener);
    }
}
