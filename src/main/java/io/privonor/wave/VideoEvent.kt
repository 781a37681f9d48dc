package io.privonor.wave

/**
 * The progress points of a video, with the VAST tracking event name of each.
 */
enum class VideoEvent(@JvmField val vastName: String) {
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    HALF("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
}
