package io.privonor.wave

/**
 * What the start adds to the JSON adapter chain it rebuilds (SdkInitializer), applied to the
 * rebuilt builder before the chain is made from it.
 */
class AdapterConfig private constructor() : (AdapterBuilder) -> Unit {
    /**
     * Adds no factory: the SDK has no adapter factory of its own types that the chain lacks
     * (its chains hold every one there is, the built-in ones and those of addAdapters).
     */
    override fun invoke(builder: AdapterBuilder) {}

    companion object {
        @JvmField
        val DEFAULT = AdapterConfig()
    }
}
