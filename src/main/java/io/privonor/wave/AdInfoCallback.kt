package io.privonor.wave

/** Told of each impression a network's SDK reports, or of the failure to read it. */
interface AdInfoCallback {
    fun logImpression(adInfo: MediatedAdInfo)

    fun logError(throwable: Throwable)
}
