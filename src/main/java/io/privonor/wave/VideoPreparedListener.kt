package io.privonor.wave

/**
 * Stores the duration of the prepared video in the show view model.
 */
internal class VideoPreparedListener(private val presenter: VideoAdPresenter) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        presenter.showViewModel.videoDuration = duration
    }
}
