package io.privonor.wave

/** A reward that reached the user: the ad it was earned with. */
class RewardResult(@JvmField val reward: AdInfo2)
