package io.privonor.wave;

/**
 * Whether adb and the developer options are on; null where the setting could not be read.
 */
public final class DeveloperFeatures {
    public final Boolean adbEnabled;
    public final Boolean developerOptionsEnabled;

    public DeveloperFeatures(Boolean adbEnabled, Boolean developerOptionsEnabled) {
        this.adbEnabled = adbEnabled;
        this.developerOptionsEnabled = developerOptionsEnabled;
    }
}
