package io.privonor.wave

import android.util.Log

/** Notes in the system log that the server took a log line. */
internal object AdSource : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        Log.d("Privonor", "Log line sent: $result")
    }
}
