package io.privonor.wave

import android.app.Application
import android.content.Context

// Creates a new DeviceContextCollector for the application context on each call.
internal class ContextBoundProvider(application: Application) : () -> DeviceContextCollector {
    /**
     * Only the application context is kept; each call builds a new collector.
     */
    private val context: Context = application

    override fun invoke(): DeviceContextCollector = DeviceContextCollector(context)
}
