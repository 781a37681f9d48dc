package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Forwards a close event to the handler's current show listener, or does nothing when none is set.
 */
class AdCloseNotifier(private val listenerHolder: AbstractAdShowHandler) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        listenerHolder.getShowListener()?.onClose()
    }
}
