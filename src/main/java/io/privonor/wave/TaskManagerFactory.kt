/*
 * Creates a new TaskManager per call from five WaveServices dependencies, given in constructor
 * order.
 */
package io.privonor.wave

internal object TaskManagerFactory : () -> TaskManager {
    override fun invoke(): TaskManager = TaskManager(
        WaveServices.logEventSender.value,
        WaveServices.configHolder.value,
        WaveServices.taskList.value,
        WaveServices.metricsSink.value,
        WaveServices.collectorScope.value,
    )
}
