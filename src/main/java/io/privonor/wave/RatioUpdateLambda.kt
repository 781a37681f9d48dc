/*
 * Sets the container layout's aspect ratio to a PixelSize's width divided by its height.
 */
package io.privonor.wave

public class RatioUpdateLambda(private val container: AspectRatioContainer) : Function1<PixelSize, Unit> {
    override fun invoke(options: PixelSize) {
        val pair = options.width to options.height
        val (width, height) = pair
        // A zero width or height gives 0f; 1920 by 1080 gives about 1.78.
        val aspectRatio = if (height != 0 && width != 0) {
            width.toFloat() / height.toFloat()
        } else {
            0f
        }
        container.layout.setAspectRatio(aspectRatio)
    }
}
