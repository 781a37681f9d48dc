package io.privonor.wave

/** Keeps what a network showed, so a later request can reuse it. */
interface AdSessionStrategy {
    fun createAd(requestId: String): AdLoadResult?

    fun onAdShown(adInfo: AdInfo3)

    fun tryLoad(adInfo: AdInfo3): AdLoadResult?

    fun onClose()
}
