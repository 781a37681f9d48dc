package io.privonor.wave

/**
 * The device settings an ad's events are reported with: the screen's current shape.
 */
class ConfigProvider4(private val screen: ServiceContainer) {
    fun currentOptions(): AdOptions = screen.adOptions
}
