package io.privonor.wave

/**
 * Sends one event of the shown ad, taken with its snapshot, to the view model's event source.
 */
internal class PostEventTask(
    private val viewModel: AdShowViewModel,
    private val ad: BaseAd,
    private val eventType: EventType,
    private val placement: PlacementType,
    private val snapshot: ShowSnapshot,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventSource.dispatch(AnalyticsEvent(ad, eventType, placement, snapshot))
    }
}
