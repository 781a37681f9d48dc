package io.privonor.wave

/**
 * Forwards the position playback started at to the view model as the start event.
 */
internal class ProgressEventHandler(
    private val source: VideoAdPresenter,
) :
    (Any?) -> Unit {
    /**
     * Reports the start event.
     */
    override fun invoke(body: Any?) {
        // Fractional values are truncated by toLong. Null or a non-Number input throws here.
        with(body as Number) {
            source.showViewModel.onVideoProgress(VideoEvent.START, this.toLong())
        }
        source.showViewModel.sendTrackingPixels(VideoEvent.START)
    }
}
