package io.privonor.wave

/**
 * Hands each fetched config's feature collection config to the bid token generator; a config
 * without one keeps the generator's current config.
 */
class BidLifecycleListener(
    @JvmField val generator: BidTokenGenerator,
) : Function1<ConfigResponse?, Unit> {
    override fun invoke(p1: ConfigResponse?) {
        p1?.featureCollectionConfig?.let { generator.featureConfig = it }
    }
}
