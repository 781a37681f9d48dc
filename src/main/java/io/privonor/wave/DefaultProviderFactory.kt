package io.privonor.wave

class DefaultProviderFactory : () -> RetryPolicy {
    companion object {
        val instance: DefaultProviderFactory = DefaultProviderFactory()
    }

    /**
     * Each call returns a fresh default RetryPolicy (LazyDependencies' third scheduler); only the
     * factory is shared.
     */
    override fun invoke(): RetryPolicy = RetryPolicy()
}
