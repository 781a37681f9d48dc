package io.privonor.wave

/**
 * The start size of a [ScaledRange] divided by its scale, rounded.
 */
internal class FirstLazyFactory(private val config: ScaledRange) : () -> AdOptions2 {
    override fun invoke(): AdOptions2 {
        val size = config.startOptions
        return AdOptions2(width = (size.width / config.scale + 0.5).toInt(), height = (size.height / config.scale + 0.5).toInt())
    }
}
