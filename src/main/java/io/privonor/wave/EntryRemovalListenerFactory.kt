package io.privonor.wave

/**
 * Each call creates a new listener over the shared loaded-ad cache and task scheduler.
 */
internal object EntryRemovalListenerFactory : () -> EntryRemovalListener {
    override fun invoke() =
        EntryRemovalListener(WaveServices.deviceRepository.value, WaveServices.taskScheduler.value)
}
