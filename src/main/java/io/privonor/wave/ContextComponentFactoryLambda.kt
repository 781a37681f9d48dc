package io.privonor.wave

import android.app.Application
import android.content.Context

/**
 * Creates a ContextComponent for the application context.
 */
class ContextComponentFactoryLambda(
    application: Application,
) : Function0<ContextComponent> {
    /**
     * Stores the Application itself, typed as a plain Context.
     */
    @JvmField
    val context: Context = application

    /**
     * Builds a new ContextComponent on every call.
     */
    override fun invoke(): ContextComponent = ContextComponent(context)
}
