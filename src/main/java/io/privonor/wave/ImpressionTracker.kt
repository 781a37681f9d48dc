package io.privonor.wave

/** The impression tracking of shown ads: the ad events it follows and the sender of their impression URLs. */
class ImpressionTracker(@JvmField val source: AdEventSource, @JvmField val sender: AdTrackingSender)
