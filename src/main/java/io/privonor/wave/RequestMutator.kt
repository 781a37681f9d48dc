package io.privonor.wave

/**
 * The run condition of a task scheduled for a page: it runs only while the show is still on the
 * placement it was scheduled for.
 */
internal class RequestMutator(private val viewModel: AdShowViewModel, private val placement: PlacementType) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.creativeMode.placement == placement
}
