/*
 * Creates a new ContextService around the application on every call, keeping the application as
 * the context field.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda

class ContextServiceFactory(application: Application) : Lambda<Any>(0), Function0<Any> {
    @JvmField
    val context: Context = application
    override fun invoke(): Any = ContextService(context)
}
