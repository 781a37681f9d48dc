package io.privonor.wave

/**
 * Whether the ad may be skipped: it shows a close button. False while no ad is loaded.
 */
internal class SkipEnabledInitializer(private val viewModel: AdShowViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.currentAd?.enableCloseButton ?: false
}
