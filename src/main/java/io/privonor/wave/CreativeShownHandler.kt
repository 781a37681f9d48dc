package io.privonor.wave

/**
 * Sends the event a change on screen stands for (CreativeUpdateType.eventType) for the shown
 * creative.
 */
internal class CreativeShownHandler(
    private val viewModel: AdShowViewModel,
    private val ad: BaseAd,
    private val placement: PlacementType,
    private val snapshot: ShowSnapshot,
    private val update: CreativeUpdateType,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventSource.dispatch(AnalyticsEvent(ad, update.eventType, placement, snapshot))
    }
}
