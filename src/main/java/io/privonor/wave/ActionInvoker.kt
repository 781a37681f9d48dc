package io.privonor.wave

/**
 * Invokes an action on the ad show view model.
 */
internal class ActionInvoker(private val action: AdShowViewModel) : () -> Unit {
    /**
     * Delegates to the underlying view model handler.
     */
    override fun invoke() {
        // This only forwards the call; the eligibility check happens inside the view model.
        action.grantRewardIfEligible()
    }
}
