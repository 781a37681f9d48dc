package io.privonor.wave

/** Tracks the rewards delivered: their events go out through the SDK's tracking event sender. */
typealias RewardTracker = ViewController
