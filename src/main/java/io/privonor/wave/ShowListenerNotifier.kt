/*
 * Calls onShow on the handler's show listener if one is set at call time; otherwise it does
 * nothing.
 */
package io.privonor.wave

class ShowListenerNotifier(private val provider: AbstractAdShowHandler) : () -> Unit {

    override fun invoke() {
        provider.getShowListener()?.onShow()
    }
}
