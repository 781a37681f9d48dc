/*
 * Creates a new EntryRemovalListener on each call, built from the shared device and experiment
 * repositories.
 */
package io.privonor.wave

internal object EntryRemovalListenerFactory : () -> EntryRemovalListener {
    override fun invoke() =
        EntryRemovalListener(AppModules.deviceRepository.value, AppModules.experimentRepository.value)
}
