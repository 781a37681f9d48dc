package io.privonor.wave

/**
 * A resolver over the stored config and a settings source (the IFV settings, which IfvProvider
 * also calls its settingsSource); ConfigResolverFactory makes a new one on each call.
 */
class ConfigResolver(
    @JvmField val configStore: ConfigSource,
    @JvmField val settingsSource: IfvConfigProvider,
)
