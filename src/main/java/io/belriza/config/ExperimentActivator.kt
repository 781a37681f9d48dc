/*
 * Schedules experiment activation as an ActivationJob on the TaskScheduler, with the given
 * retryTimeouts. The job's task gets the install instance id, advertiser id and license key, then
 * sends an ActivateExperimentsDto. Only when that call succeeds does it rewrite the stored
 * assignments so that the matching pending ones become active. A failure is rethrown from the task
 * back to the job.
 */
package io.belriza.config

import io.belriza.ActivationJob
import io.belriza.ApiService
import io.belriza.AsyncFuture
import io.belriza.ExceptionFilter
import io.belriza.TaskScheduler
import io.belriza.billing.SuspendTask
import io.belriza.config2.RemoteConfigStore
import io.belriza.dto.ActivateExperimentsDto
import io.belriza.log.Logger
import org.json.JSONArray
import org.json.JSONObject

internal class ExperimentActivator(
    private val remoteConfigStore: RemoteConfigStore,
    private val taskExecutor: TaskScheduler,
    private val httpClient: ApiService,
    private val attributionParams: RemoteConfigImpl.AttributionParams,
    private val logger: Logger,
    private val retryTimeouts: List<Long>,
) {

    fun activate(experiments: List<String>): AsyncFuture<Void> =
        taskExecutor.request(
            ActivationJob(
                task = createActivationTask(experiments),
                installInstanceIdProvider = attributionParams.installInstanceIdProvider(),
                logger = logger,
                exceptionFilter = ExceptionFilter.getInstance(),
                initDeferred = null,
                retryTimeouts = retryTimeouts
            )
        )

    private fun createActivationTask(experiments: List<String>): SuspendTask {
        return ActivationRunnable(experiments)
    }

    /**
     * Loads the stored assignments and sets isPending to false for pending entries whose
     * experimentId is in the list. It then stores them again under an assignments key, in the
     * shape parseAssignments reads. It returns early on an empty list, on no stored data, or when
     * nothing changed, so storage is not rewritten.
     */
    private fun markExperimentsActive(experiments: List<String>) {
        if (experiments.isEmpty()) {
            return
        }

        val currentAssignments = remoteConfigStore.loadAssignments() ?: return

        var isUpdated = false
        val updated = ArrayList<Assignment>(currentAssignments.size)
        // A hash set keeps each membership check in the loop at expected constant time.
        val experimentIds = experiments.toHashSet()

        for (assignment in currentAssignments.values) {
            // Example: for experiments ["e1"], a pending assignment with experimentId e1 is copied
            // with isPending false. A pending e2 and an already active e1 are kept as they are.
            if (assignment.isPending && assignment.experimentId in experimentIds) {
                isUpdated = true
                updated += assignment.copy(isPending = false)
            } else {
                updated += assignment
            }
        }

        if (!isUpdated) {
            return
        }

        val jsonArray = JSONArray()
        for (assignment in updated) {
            jsonArray.put(assignment.toJson())
        }

        val updatedJson = JSONObject().apply {
            put("assignments", jsonArray)
        }.toString()

        remoteConfigStore.storeAssignments(updatedJson)
    }

    private inner class ActivationRunnable(
        private val experiments: List<String>,
    ) : SuspendTask {
        override suspend fun execute() {
            if (experiments.isEmpty()) {
                return
            }

            val id = attributionParams.installInstanceIdProvider.invoke().await()

            val dto = ActivateExperimentsDto(
                experimentIds = experiments,
                installInstanceId = id,
            )

            val advertisingId = attributionParams.deviceIdProvider.invoke().await().advertiserId
            val licenseKey = attributionParams.licenseKey.invoke().await()

            // The cast expects sendSerializable to return a Result. On failure its exception is
            // rethrown and the assignments stay pending.
            val result = httpClient.sendSerializable(logger, dto, advertisingId, licenseKey, id) as Result<*>
            if (result.isSuccess) {
                markExperimentsActive(experiments)
            } else {
                result.exceptionOrNull()?.let {
                    throw it
                }
            }
        }
    }
}
