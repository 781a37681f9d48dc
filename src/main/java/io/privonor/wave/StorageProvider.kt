package io.privonor.wave

import android.content.Context

/** The app's context as its storage provider holds it (StorageProviderFactory builds one per call). */
class StorageProvider(context: Context) : ContextHolder(context)
