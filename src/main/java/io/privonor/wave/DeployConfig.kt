package io.privonor.wave

import android.content.Context

/** The app's context as its deploy config holds it (ContextProvider builds one per call). */
class DeployConfig(context: Context) : ContextHolder(context)
