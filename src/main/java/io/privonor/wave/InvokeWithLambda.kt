package io.privonor.wave

import io.belriza.EventPayload

/**
 * Invokes the callback with the captured payload.
 */
class InvokeWithLambda(
    @JvmField val action: (EventPayload) -> Unit,
    @JvmField val item: EventPayload,
) : Function0<Unit> {
    /**
     * The payload is fixed at construction and is passed to action only when this runs.
     */
    override fun invoke() {
        return action(item)
    }
}
