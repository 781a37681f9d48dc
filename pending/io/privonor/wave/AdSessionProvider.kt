/*
 * Builds a new AdResponseBuilder on each call from CoreModule's config, request factory and
 * environment values.
 */
package io.privonor.wave

internal object AdSessionProvider : () -> AdResponseBuilder {
    override fun invoke(): AdResponseBuilder {
        return AdResponseBuilder(
            config = CoreModule.config.value,
            requestFactory = CoreModule.requestFactory.value,
            environment = CoreModule.environment.value
        )
    }
}
