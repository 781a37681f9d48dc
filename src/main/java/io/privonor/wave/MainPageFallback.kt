package io.privonor.wave

/**
 * The video of the main page could not be played (no source, or the player failed); the show moves
 * on without it.
 */
object MainPageFallback : PlayerError() {
    private fun readResolve(): Any = MainPageFallback

    override fun toString(): String = "MainPageFallback"
}
