package io.privonor.wave

/**
 * The sound settings of a VAST video: muted wins; otherwise it plays at volume (0..1).
 */
class MuteConfig(@JvmField val isMuted: Boolean?, @JvmField val volume: Float?)
