/*
 * Creates a new ConsentPreferencesWatcher on every call from the WaveServices app components and
 * network client.
 */
package io.privonor.wave

private object ConsentWatcherFactory : () -> ConsentPreferencesWatcher {
    override operator fun invoke(): ConsentPreferencesWatcher {
        return ConsentPreferencesWatcher(
            WaveServices.appComponents.value,
            WaveServices.networkClient.value
        )
    }
}
