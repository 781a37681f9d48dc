package io.privonor.wave

import android.os.Handler
import android.os.HandlerThread

/** Makes the handler on which the Pulse sensor callbacks run, on a thread of its own. */
internal object DefaultsFactory {
    @JvmField
    val create: () -> Handler = {
        val thread = HandlerThread("PulseSensors")
        thread.start()
        Handler(thread.looper)
    }
}
