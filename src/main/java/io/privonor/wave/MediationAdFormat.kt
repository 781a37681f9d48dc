package io.privonor.wave

/** The format of a mediated ad, from its integration type. */
enum class MediationAdFormat {
    VIDEO_REWARDED,
    VIDEO_INTERSTITIAL,
    BANNER,
}
