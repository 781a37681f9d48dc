package io.privonor.wave

/**
 * Each call creates a new listener over the shared loaded-ad cache and ad show service.
 */
internal object EntryRemovalListenerFactory : () -> EntryRemovalListener {
    override fun invoke() =
        EntryRemovalListener(WaveServices.deviceRepository.value, WaveServices.experimentRepository.value)
}
