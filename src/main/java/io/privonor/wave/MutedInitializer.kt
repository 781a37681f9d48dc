package io.privonor.wave

/**
 * Whether the creative starts muted, as its details say; false when they don't.
 */
internal class MutedInitializer(private val viewModel: AdShowViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.currentAd?.creativeInfo?.details?.muted ?: false
}
