/*
 * Removes the session group stored under the key and destroys its primary and secondary members
 * when present; an absent key does nothing.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ResourceReleaser(
    private val cache: DeviceRepository,
    private val key: String
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        cache.sessionCache.sessions.remove(key)?.let { group ->
            group.primary?.destroy()
            group.secondary?.destroy()
        }
    }
}
