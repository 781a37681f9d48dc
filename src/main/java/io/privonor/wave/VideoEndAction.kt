package io.privonor.wave

/**
 * What a full-screen video does when it reaches its end.
 */
enum class VideoEndAction {
    FREEZE,
    LOOP,
    SKIP,
}
