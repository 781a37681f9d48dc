/*
 * Returns the shared TaskManager held by WaveServices instead of building one.
 */
package io.privonor.wave

internal object TaskManagerProvider : () -> TaskManager {
    override fun invoke(): TaskManager = WaveServices.taskManager.value
}
