/*
 * Persists a new IFV config, updates the owner's copies, then notifies listeners.
 */
package io.privonor.wave

/**
 * Applies an updated IFV configuration from the SDK callback.
 */
class ConfigUpdateLambda(
    @JvmField val owner: IfvConfigProvider,
) : Function1<ConfigResponse?, Unit> {
    override fun invoke(p1: ConfigResponse?) {
        // With a null response or a missing ifvConfig, the current raw config is stored and
        // re-sent unchanged.
        val updated = p1?.ifvConfig ?: owner.rawConfig
        ConfigSource.store(
            owner.storage,
            "ifv_config",
            updated,
            ProtoSettingsRecord::class.java,
        )
        owner.rawConfig = updated
        owner.config = IfvConfigProvider.toIfvConfig(owner.rawConfig)
        owner.listeners.accept(owner.config)
    }
}
