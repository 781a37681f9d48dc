/*
 * Handles a click on one ad as a no-argument callback. It ignores ads already marked clicked or
 * without a stored creative, runs the click task or marks the ad clicked, then reports a CLICK
 * event.
 */
package io.privonor.wave

class ClickAction(
    private val store: AdStateController,
    private val adId: String,
    private val placement: String
) : () -> Unit {

    override fun invoke() {
        if (store.clickedAds[adId] == true) {
            return
        }
        val creative = store.creatives[adId] ?: return
        if (!creative.clicksDisabled) {
            TaskExecutor.execute(CreativeClickTask(creative, placement))
        } else {
            // With clicks disabled, the ad is marked clicked here, so later calls return at the
            // first check.
            store.clickedAds[adId] = true
        }
        store.eventSource.dispatch(
            AnalyticsEvent(
                ad = creative,
                type = EventType.CLICK,
                placement = PlacementType.MAIN,
                options = ShowSnapshot(
                    clickState = ClickState(
                        clickLocation = AdFormat.CREATIVE,
                        autoClick = false,
                        duration = null
                    )
                ),
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
