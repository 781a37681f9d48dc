package io.privonor.wave

/** The ad a load config's ad response names: the ad token of its auction. */
class AdEvent(@JvmField val adToken: String)
