package io.privonor.wave

/**
 * The Android view a [ForwardingHost] plays its video in.
 */
enum class PlayerType {
    VideoView,
}
