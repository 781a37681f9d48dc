package io.privonor.wave

/** Keeps what a network showed, so a later request can reuse it. */
interface AdSessionStrategy {
    fun createAd(requestId: String): AdLoadResult?

    fun onAdShown(adInfo: MediatedAdInfo)

    fun tryLoad(adInfo: MediatedAdInfo): AdLoadResult?

    fun onClose()
}
