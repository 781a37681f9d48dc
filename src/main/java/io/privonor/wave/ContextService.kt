package io.privonor.wave

import android.content.Context

/** A service over the app-wide context, not an activity's (ContextServiceFactory builds it). */
class ContextService(@JvmField val context: Context)
