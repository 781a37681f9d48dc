package io.privonor.wave

import android.content.Context

/** A device collector over the app's context (ContextBoundProvider builds one per call). */
class DeviceContextCollector(context: Context) : ContextHolder(context)
