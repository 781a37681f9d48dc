/*
 * Each call builds a ContextProvider from the application, held as a Context.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context

class ContextFactory(application: Application) : () -> ContextProvider {
    private val context: Context = application

    override fun invoke() = ContextProvider(context)
}
