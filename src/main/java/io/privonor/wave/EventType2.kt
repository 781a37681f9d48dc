package io.privonor.wave

/** The tracking events ViewController sends (view created, reward delivered, fatal show error). */
typealias EventType2 = TrackingEventType
