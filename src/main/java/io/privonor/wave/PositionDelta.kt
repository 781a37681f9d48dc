/*
 * Combines deltas for the current sample. The x, y and d-pad changes are measured against the
 * initial sample, and the touchX change against the previous one.
 */
package io.privonor.wave

/**
 * Computes a [PositionDeltaResult] for a touch position relative to the previous and initial positions.
 */
object PositionDelta {
    @JvmStatic
    fun computeDelta(previous: PositionSample?, initial: PositionSample?, current: PositionSample): PositionDeltaResult {
        val deltaFromInitial = initial?.let {
            PositionDeltaResult(
                x = current.x - it.x,
                y = current.y - it.y,
                hasDpadMoved = if (it.dpadState != null && current.dpadState != null) {
                    // A d-pad change is reported only when both states are non-null.
                    it.dpadState != current.dpadState
                } else {
                    null
                },
            )
        } ?: PositionDeltaResult()
        // Example: previous touchX 40 and current 52 give 12. Initial x 10 and current 25 give an
        // x delta of 15.
        val touchXDelta = if (previous != null) current.touchX - previous.touchX else null
        return PositionDeltaResult(
            deltaFromInitial.extraDelta,
            deltaFromInitial.x,
            touchXDelta,
            deltaFromInitial.y,
            deltaFromInitial.extraFlag,
            deltaFromInitial.hasDpadMoved,
        )
    }
}
