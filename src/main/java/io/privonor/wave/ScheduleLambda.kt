package io.privonor.wave

/**
 * The delayed close of AdShowViewModel.scheduleClose: skipped when a close was requested in the
 * meantime.
 */
internal class ScheduleLambda(private val viewModel: AdShowViewModel, private val closeEnabler: CloseEnabler) : () -> Unit {
    override fun invoke() {
        if (!viewModel.closeRequested) {
            closeEnabler.invoke()
        }
    }
}
