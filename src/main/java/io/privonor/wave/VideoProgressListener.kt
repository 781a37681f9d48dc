package io.privonor.wave

/**
 * Keeps the show view model's video position current.
 */
internal class VideoProgressListener(private val presenter: VideoAdPresenter) : (Long) -> Unit {
    override fun invoke(position: Long) {
        presenter.showViewModel.videoPosition = position
    }
}
