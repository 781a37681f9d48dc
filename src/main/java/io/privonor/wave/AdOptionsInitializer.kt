package io.privonor.wave

/**
 * The size of the screen the ad is shown on, in pixels.
 */
internal class AdOptionsInitializer(private val viewModel: AdShowViewModel) : () -> AdOptions2 {
    override fun invoke(): AdOptions2 {
        val metrics = viewModel.app.resources.displayMetrics
        return AdOptions2(metrics.widthPixels, metrics.heightPixels)
    }
}
