/*
 * Fires the owner's trigger each time this action is invoked.
 */
package io.privonor.wave

internal class ForwardingTriggerAction(
    private val owner: ForwardingHost,
) : Function0<Unit> {
    override fun invoke() {
        owner.trigger.fire()
    }
}
