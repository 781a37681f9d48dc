package io.privonor.wave

/**
 * The skip settings of the current ad's video, if it has any.
 */
internal class SkipConfigInitializer(private val viewModel: AdShowViewModel) : () -> SkipConfig? {
    override fun invoke(): SkipConfig? = viewModel.currentAd?.creativeInfo?.video?.skip
}
