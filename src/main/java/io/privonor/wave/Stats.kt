package io.privonor.wave

/**
 * Where the last touch on a shown ad landed, in screen coordinates; both 0 before any touch.
 */
class Stats @JvmOverloads constructor(
    @JvmField val x: Float = 0f,
    @JvmField val y: Float = 0f,
)
