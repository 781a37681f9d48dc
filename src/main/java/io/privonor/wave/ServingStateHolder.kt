package io.privonor.wave

/**
 * Holds the ads the SDK has loaded, by ad id.
 */
interface ServingStateHolder {
    val adsState: Lazy<Map<String, BaseAd>>
}
