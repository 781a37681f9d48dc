/*
 * Logs a successful app-open send at debug level, then stores the current wall-clock time in
 * milliseconds under LAST_APP_OPEN_EVENT_TIME_KEY.
 */
package io.privonor.wave

class AppOpenTracker(private val appOpenConfig: AppOpenConfig) :
    () -> Unit {
    override fun invoke() {
        AppLogger.instance.logDebug(
            LogTag.AppOpen,
            LogTag.Network,
            "Successfully sent app open event"
        )
        appOpenConfig.storage.putLong(
            "LAST_APP_OPEN_EVENT_TIME_KEY",
            System.currentTimeMillis()
        )
    }
}
