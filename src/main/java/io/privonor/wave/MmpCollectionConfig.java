package io.privonor.wave;

/**
 * The MMP id collection settings SettingsHolder derives from the stored "att_config" (MmpConfig):
 * whether the Adjust id reader runs, how often collection is tried, and how long the first attempt
 * waits (the config's interval).
 */
public final class MmpCollectionConfig {
    public final boolean adjIdEnabled;
    public final boolean requestOnInit;
    public final boolean waitForConsent;
    public final long timeoutMs;
    public final int maxAttempts;
    public final long initialDelay;

    public MmpCollectionConfig(boolean adjIdEnabled, boolean requestOnInit, boolean waitForConsent,
                               long timeoutMs, int maxAttempts, long initialDelay) {
        this.adjIdEnabled = adjIdEnabled;
        this.requestOnInit = requestOnInit;
        this.waitForConsent = waitForConsent;
        this.timeoutMs = timeoutMs;
        this.maxAttempts = maxAttempts;
        this.initialDelay = initialDelay;
    }
}
