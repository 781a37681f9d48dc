package io.privonor.wave

/**
 * The progress points of a video that the show view model reports.
 */
enum class VideoEvent {
    START,
    FIRST_QUARTILE,
    HALF,
    THIRD_QUARTILE,
    COMPLETE,
}
