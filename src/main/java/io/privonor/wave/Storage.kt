package io.privonor.wave

import android.content.Context

/** The app's context as its storage holds it (StorageFactory builds one per call). */
class Storage(context: Context) : ContextHolder(context)
