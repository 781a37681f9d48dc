package io.privonor.wave

/**
 * The interstitial loader a mediation network drives: loads the ad its load config names through
 * [adLoader].
 */
class InterstitialAdLoader(@JvmField val adLoader: AdServices) : InterstitialLoader() {
    override fun onMessage(str: String) {
        AppLogger.instance.logTrace(LogTag.Show, "Interstitial ad shown", "Message" to str)
    }
}
