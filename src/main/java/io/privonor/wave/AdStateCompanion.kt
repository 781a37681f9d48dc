package io.privonor.wave

/**
 * The state of a show while the companion of its main creative is on screen.
 */
object AdStateCompanion : AdState(PlacementType.COMPANION, 0) {
    override fun toString(): String = "AdStateCompanion"
}
