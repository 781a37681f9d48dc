package io.privonor.wave

/**
 * A size in pixels (or, once scaled, in density-independent pixels): of the ad's slot, its view
 * or the screen.
 */
class PixelSize(@JvmField val width: Int, @JvmField val height: Int) {
    /** The size as the MRAID bridge's calls take it. */
    fun format(): String = "$width,$height"

    val isLandscape: Boolean get() = width > height
}
