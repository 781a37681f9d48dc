package io.privonor.wave.dsp.ads

/**
 * Why an ad load failed, as handed to the app's load listener.
 */
class PrivonorAdsAdLoadFailureException(message: String, cause: Throwable? = null) : Exception(message, cause)
