package io.privonor.wave

import android.app.Application
import android.content.Context

/**
 * Supplies device feature collectors backed by the application context.
 */
internal class AppContextSupplier(application: Application) : () -> DeviceFeatureCollector {
    /**
     * Each invoke builds a new collector over the same application context.
     */
    private val context: Context = application

    override fun invoke(): DeviceFeatureCollector = DeviceFeatureCollector(context)
}
