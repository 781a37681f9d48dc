/*
 * Keeps the application as a Context and builds a new DeviceInfo from it per call.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context

internal class ContextBoundProvider2(application: Application) : () -> DeviceInfo {
    private val context: Context = application

    override fun invoke() = DeviceInfo(context)
}
