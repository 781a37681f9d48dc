/*
 * When invoked, stores the given availability flag both in the host's preferences and on its
 * playServicesAvailable property.
 */
package io.privonor.wave

internal class PlayServicesAvailabilitySetter(private val host: AdIdProvider, private val available: Boolean) : () -> Unit {
    override fun invoke() {
        host.preferences.put("io.privonor.wave.GOOGLE_PLAY_SERVICES_AVAILABLE", available)
        host.playServicesAvailable = available
    }

}
