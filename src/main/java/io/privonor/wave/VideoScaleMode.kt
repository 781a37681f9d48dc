package io.privonor.wave

/**
 * How a [ForwardingHost] sizes its video in the container: FIT keeps the whole picture, centred.
 */
enum class VideoScaleMode {
    FIT,
}
