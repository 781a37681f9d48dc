package io.privonor.wave

import android.content.Context

/** A component over the app-wide context (ContextComponentFactoryLambda hands it the Application). */
class ContextComponent(@JvmField val context: Context)
