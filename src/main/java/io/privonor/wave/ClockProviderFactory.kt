/*
 * Supplies a fresh ClockProvider on every call; nothing is cached.
 */
package io.privonor.wave

object ClockProviderFactory : Function0<ClockProvider> {

    override fun invoke(): ClockProvider {
        return ClockProvider()
    }

}
