package io.privonor.wave

/**
 * Whether the creative's URLs open without a user click, as its details say; false when they don't.
 */
internal class AutoLaunchInitializer(private val viewModel: AdShowViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.currentAd?.creativeInfo?.details?.autoLaunchUrls ?: false
}
