package io.privonor.wave

/**
 * Whether the close waits for the video's skip offset: true when the current ad's video has one.
 */
internal class CloseDelayInitializer(private val viewModel: AdShowViewModel) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.skipConfig?.skipOffsetMs != null
}
