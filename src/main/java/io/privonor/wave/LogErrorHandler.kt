package io.privonor.wave

import android.util.Log

/**
 * Notes in the system log that a log line could not be sent. It doesn't go through the SDK
 * logger, whose handlers would try to send it again.
 */
internal object LogErrorHandler : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        Log.w("Privonor", "Failed to send a log line", error)
    }
}
