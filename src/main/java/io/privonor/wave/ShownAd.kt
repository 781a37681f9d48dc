package io.privonor.wave

/** The last ad a network showed. */
class ShownAd(@JvmField val adInfo: MediatedAdInfo)
