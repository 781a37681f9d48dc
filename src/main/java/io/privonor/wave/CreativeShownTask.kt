package io.privonor.wave

/**
 * The first creative of a show is on screen: the ad's impression is sent.
 */
internal class CreativeShownTask(
    private val viewModel: AdShowViewModel,
    private val ad: BaseAd,
    private val placement: PlacementType,
    private val snapshot: ShowSnapshot,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventSource.dispatch(AnalyticsEvent(ad, EventType.IMPRESSION, placement, snapshot))
    }
}
