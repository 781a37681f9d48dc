package io.privonor.wave

/**
 * Where the last touch on a shown ad landed, in screen coordinates; both null before any touch.
 */
class Stats @JvmOverloads constructor(
    @JvmField val x: Float? = null,
    @JvmField val y: Float? = null,
)
