/*
 * Keeps the application as a Context and wraps it in a new Storage on each call.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context

private class StorageFactory(application: Application) : () -> Storage {
    private val context: Context = application

    override fun invoke(): Storage {
        return Storage(context = context)
    }
}
