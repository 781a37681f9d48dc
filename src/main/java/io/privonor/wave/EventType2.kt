package io.privonor.wave

/** The tracking events ViewController sends (view created, reward delivered, fatal show error, iect). */
typealias EventType2 = TrackingEventType
