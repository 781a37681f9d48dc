package io.privonor.wave

/**
 * The size of the screen the ad is shown on, in pixels.
 */
internal class AdOptionsInitializer(private val viewModel: AdShowViewModel) : () -> PixelSize {
    override fun invoke(): PixelSize {
        val metrics = viewModel.app.resources.displayMetrics
        return PixelSize(metrics.widthPixels, metrics.heightPixels)
    }
}
