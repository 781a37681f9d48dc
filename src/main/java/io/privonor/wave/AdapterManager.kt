package io.privonor.wave

import android.content.Context
import io.privonor.wave.ad.AdType
import java.util.concurrent.ConcurrentHashMap

/**
 * Mediation adapters of the app: what each adapter class offers per ad type, and the adapters
 * whose initialization has not finished.
 */
internal class AdapterManager(val context: Context) {
    val settingsProvider = Settings()
    val pendingAdapters: MutableSet<Class<*>> = ConcurrentHashMap.newKeySet()

    class Settings {
        val adapterMap: MutableMap<Pair<Class<*>, AdType>, AdTypeAdapter> = ConcurrentHashMap()
    }

    /** An adapter that could not be made stays unavailable and is no longer pending. */
    fun handleFailure(adapterClass: Class<*>) {
        pendingAdapters.remove(adapterClass)
        AppLogger.instance.logWarn(LogTag.Init, "Mediation adapter ${adapterClass.name} could not be initialized")
    }
}
