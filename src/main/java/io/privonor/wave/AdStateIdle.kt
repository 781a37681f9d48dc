package io.privonor.wave

/**
 * The state of a show before its main creative and after its last one: nothing is on screen.
 */
object AdStateIdle : AdState(PlacementType.MAIN, 0) {
    override fun toString(): String = "AdStateIdle"
}
