/*
 * Converts the configured end size into a PixelSize by dividing each side by the scale and
 * rounding.
 */
package io.privonor.wave

internal class ScaledSizeProvider(
    private val config: ScaledRange
) : () -> PixelSize {

    override fun invoke(): PixelSize {
        val endBidSize = config.endOptions
        val scaleFactor = config.scale

        // Adding 0.5 before truncating rounds to nearest, e.g. 301 / 2.0 + 0.5 = 151.0, giving
        // 151.
        val width = (endBidSize.width / scaleFactor + 0.5).toInt()
        val height = (endBidSize.height / scaleFactor + 0.5).toInt()

        return PixelSize(width = width, height = height)
    }
}
