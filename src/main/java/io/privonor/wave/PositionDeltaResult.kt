package io.privonor.wave

/** Change of the device position against earlier triggers; null where there is nothing to compare. */
class PositionDeltaResult(
    val extraDelta: Float? = null,
    val x: Float? = null,
    val touchXDelta: Float? = null,
    val y: Float? = null,
    val extraFlag: Boolean? = null,
    val hasDpadMoved: Boolean? = null,
)
