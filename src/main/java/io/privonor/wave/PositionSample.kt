package io.privonor.wave

/** Device position at one trigger: two angles, a third axis value and the orientation label. */
class PositionSample(
    val x: Float,
    val y: Float,
    val touchX: Float,
    val dpadState: String?,
)
