package io.privonor.wave;

/** The channels the SDK's telemetry leaves by (SwitchMapHolder's second table). */
public enum TelemetryChannel {
    APP_OPEN_EVENTS,
    AD_LOGGER,
    IAP_EVENTS,
    EVENT_TRACKER,
    WAVE_INSPECT,
    SENTRY,
    SERVER_LOGS,
    PULSE,
}
