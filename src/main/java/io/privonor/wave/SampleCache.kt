package io.privonor.wave

/** The device position at the last bid, app foreground and app background triggers. */
internal class SampleCache {
    var bidState: PositionSample? = null
    var foregroundState: PositionSample? = null
    var backgroundState: PositionSample? = null
}
