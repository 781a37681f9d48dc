/*
 * Writes one fixed debug line under the Logger and Network tags each time it is called.
 */
package io.privonor.wave

object SuccessfulPurLogger : Function0<Unit> {

    override fun invoke() {
        AppLogger.instance.logDebug(
            LogTag.Logger,
            LogTag.Network,
            "Successfully sent Logger PUR event"
        )
    }

}
