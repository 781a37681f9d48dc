package io.privonor.wave

/** A creative an AdStateController holds: the ad it shows. */
typealias AdCreative2 = BaseAd
