/*
 * Supplies a new DefaultProvider on every call through one shared factory instance.
 */
package io.privonor.wave

class DefaultProviderFactory : () -> DefaultProvider {
    companion object {
        val instance: DefaultProviderFactory = DefaultProviderFactory()
    }

    override fun invoke(): DefaultProvider = DefaultProvider()
}
