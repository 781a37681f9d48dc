package io.privonor.wave

/**
 * Forwards progress values to the tracker as a start event.
 */
internal class ProgressEventHandler(
    private val source: VideoAdPresenter,
) :
    (Any?) -> Unit {
    /**
     * Emits a progress sample to the tracker.
     */
    override fun invoke(body: Any?) {
        // Fractional values are truncated by toLong. Null or a non-Number input throws here.
        with(body as Number) {
            source.eventTracker.track(TrackingEvent.START, this.toLong())
        }
    }
}
