/*
 * Starts CachedResource's download for the held resource each time it is invoked.
 */
package io.privonor.wave

internal class TaskRunnable(private val task: CachedResource) : () -> Unit {
    override fun invoke() {
        CachedResource.download(task)
    }
}
