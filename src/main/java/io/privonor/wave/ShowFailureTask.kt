package io.privonor.wave

/** The one who hears of a VAST ad's failed show: the reporter of the ad's VAST errors. */
typealias AdController = VastErrorReporter

/**
 * A VAST ad none of whose creatives showed: the failure goes to the ad's Error URLs as a general
 * linear error.
 */
internal class ShowFailureTask(private val owner: AdController, private val ad: VastAd) : () -> Unit {
    override fun invoke() {
        owner.report(VastError.GENERAL_LINEAR_ERROR, ad.trackingEvents.errorUrls)
    }
}
