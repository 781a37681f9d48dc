package io.privonor.wave

/**
 * Builds the device info once in the background, with the slow lookups allowed (the advertising
 * id and Play services check), so later requests take it from the cache.
 */
internal class PrefetchTask(private val owner: RequestFactory) : () -> Unit {
    override fun invoke() {
        owner.buildDeviceInfo(enhancedApplied = true)
    }
}
