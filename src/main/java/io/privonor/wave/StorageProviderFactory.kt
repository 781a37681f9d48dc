/*
 * Keeps the Application as a Context and builds a new StorageProvider from it on every invocation.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context

internal class StorageProviderFactory(
    application: Application
) : () -> StorageProvider {
    private val context: Context = application

    override fun invoke(): StorageProvider =
        StorageProvider(context)
}
