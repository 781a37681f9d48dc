package io.privonor.wave;

/**
 * Where the failure reports of the reflection and view-scanning parts find their logger: the one
 * AppLogger.
 */
public final class LogHolder {
    public static volatile AppLogger logger = AppLogger.instance;

    private LogHolder() {
    }
}
