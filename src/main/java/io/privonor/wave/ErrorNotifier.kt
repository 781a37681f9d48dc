package io.privonor.wave

class ErrorNotifier(private val ad: AbstractAdShowHandler, private val error: ShowError) : () -> Unit {
    override fun invoke() {
        // Does nothing when no show listener is set.
        ad.getShowListener()?.onShowFailed(error)
    }
}
