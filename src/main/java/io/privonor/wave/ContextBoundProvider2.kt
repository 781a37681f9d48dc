package io.privonor.wave

import android.app.Application
import android.content.Context

/**
 * Keeps only the Application as context, and creates a new DeviceInfo collector
 * (DeviceInfoCollector) on each call.
 */
internal class ContextBoundProvider2(application: Application) : () -> DeviceInfoCollector {
    private val context: Context = application

    override fun invoke() = DeviceInfoCollector(context)
}
