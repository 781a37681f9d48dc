package io.privonor.wave

/**
 * Returns whether the current ad has playable assets, for ad show activity lifecycle hooks.
 */
internal class HasPlayableLambda(
    @JvmField val viewModel: AdShowViewModel,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Ads that are not VastAd, or that lack creative info or a creative, count as having no
        // playable.
        val ad = viewModel.currentAd as? VastAd ?: return false
        return ad.creativeInfo?.video?.creative != null
    }
}
