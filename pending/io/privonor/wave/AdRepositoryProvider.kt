/*
 * Builds a new ExperimentRepository on each call from CoreModule's application, ad repository and
 * event source plus NetworkModule's network type detector.
 */
package io.privonor.wave

internal object AdRepositoryProvider : () -> ExperimentRepository {
    override fun invoke(): ExperimentRepository {
        return ExperimentRepository(
            application = CoreModule.application.value,
            adRepository = CoreModule.adRepository.value,
            eventSource = CoreModule.eventSource.value,
            networkTypeDetector = NetworkModule.networkTypeDetector.value
        )
    }
}
