package io.privonor.wave

/** Holds the Logger's [AdConfig]; a new one is handed to every listener. */
class ConfigHolder : ValueSource<AdConfig> {
    @JvmField
    val listeners = ListenerRegistry()

    var adConfig = AdConfig()
        set(value) {
            field = value
            listeners.accept(value)
        }

    override fun getValue() = adConfig

    override fun accept(listener: Listener) = listeners.add(listener)
}
