package io.privonor.wave

/**
 * The companion shown after a VAST ad's video (the first of its companions), if any.
 */
internal class CompanionDataInitializer(private val viewModel: AdShowViewModel) : () -> CompanionData? {
    override fun invoke(): CompanionData? = (viewModel.currentAd as? VastAd)?.trackingEvents?.clickEvents?.first as? CompanionData
}
