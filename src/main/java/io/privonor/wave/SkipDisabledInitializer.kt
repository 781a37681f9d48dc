package io.privonor.wave

/**
 * Whether a loaded ad shows no close button.
 */
internal class SkipDisabledInitializer(private val viewModel: AdShowViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.currentAd?.enableCloseButton == false
}
