/*
 * Closes the cache's underlying store when invoked.
 */
package io.privonor.wave

public class CloseActionLambda(private val cache: FileCache) : Function0<Unit> {
    override fun invoke() {
        cache.store.close()
    }
}
