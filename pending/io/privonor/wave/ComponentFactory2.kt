/*
 * Builds a new AdServices on each invocation from six values read out of AppModules at call time,
 * in the order the constructor takes them.
 */
package io.privonor.wave

internal object ComponentFactory2 : () -> AdServices {
    override fun invoke(): AdServices =
        AdServices(
            AppModules.bidTokenGenerator.value,
            AppModules.sessionRepository.value,
            AppModules.deviceRepository.value,
            AppModules.experimentRepository.value,
            AppModules.clockProvider.value,
            AppModules.adEventSource.value
        )
}
