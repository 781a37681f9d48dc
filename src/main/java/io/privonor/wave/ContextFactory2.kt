/*
 * Holds the Application as a Context and builds a new DeviceInfoCollector over it on each call.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context

class ContextFactory2(application: Application) : () -> Any {
    private val context: Context = application

    override fun invoke(): Any = DeviceInfoCollector(context)
}
