package io.privonor.wave

/**
 * Each call builds a new ExperimentRepository from the current WaveServices values.
 */
internal object AdRepositoryProvider : () -> ExperimentRepository {
    override fun invoke(): ExperimentRepository {
        return ExperimentRepository(
            application = WaveServices.getApplication(),
            adRepository = WaveServices.adRepository.value,
            eventSource = WaveServices.adEventSource.value,
            networkTypeDetector = WaveServices.networkTypeDetector.value
        )
    }
}
