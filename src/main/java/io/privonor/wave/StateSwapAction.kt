/*
 * Fails an AdWebViewSlot when run, but only if its sessionId still equals expectedToken and its
 * state is LoadingState or an ActiveState that is not ShownWebEvent.
 */
package io.privonor.wave

class StateSwapAction(val expectedToken: Long, val owner: AdWebViewSlot) : () -> Unit {
    override fun invoke() {
        if (expectedToken != owner.sessionId) {
            return
        }
        val s = owner.state
        if (s !is LoadingState) {
            if (s !is ActiveState) return
            if (s is ShownWebEvent) return
        }
        val data = s.name
        val snapshot = StateSnapshot(data)
        val failed = AdStateInfo(snapshot)
        // Read before destroy(), so onFailure uses the pre-destroy values and is skipped when
        // dismissed.
        val cb = owner.completionCallback
        val n = owner.dismissed
        owner.destroy()
        owner.state = FailedState(failed)
        if (n) return
        if (cb != null) {
            cb.onFailure()
        }
    }
}
