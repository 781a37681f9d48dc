package io.privonor.wave.dsp.ads

/**
 * The app's listener for a bidding token: one call with the token, or "" when none could be made.
 */
fun interface BiddingTokenListener {
    fun onTokenReady(token: String)
}
