package io.privonor.wave

/**
 * The start size of a [ScaledRange] divided by its scale, rounded.
 */
internal class FirstLazyFactory(private val config: ScaledRange) : () -> PixelSize {
    override fun invoke(): PixelSize {
        val size = config.startOptions
        return PixelSize(width = (size.width / config.scale + 0.5).toInt(), height = (size.height / config.scale + 0.5).toInt())
    }
}
