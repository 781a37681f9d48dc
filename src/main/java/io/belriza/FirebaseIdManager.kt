/*
 * Links this install's id, the user id and the Firebase app instance id at the backend through one
 * task on the TaskScheduler. resolve creates the task's future first and then offers it to
 * FutureRegistry under the install id and Firebase id. If the registry answers with a future it
 * already holds for that pair, the new one is cancelled and the held one is returned.
 */
package io.belriza

import io.belriza.attribution.AdvertiserIdInfo
import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import io.belriza.billing.SuspendTask
import io.belriza.log.Logger
import java.util.UUID
import org.json.JSONObject

/** Links the Firebase app instance id to this install and user at the backend. */
internal class FirebaseIdManager(
    private val taskExecutor: TaskScheduler,
    private val httpClient: ApiService,
    private val logger: Logger,
    private val apiToken: String,
) {
    /**
     * Carries the futures of the user id and advertising id, so they can still be pending when
     * resolve is called.
     */
    class ResolveRequest(
        val userIdFuture: AsyncFuture<UUID>,
        val adIdFuture: AsyncFuture<AdvertiserIdInfo>,
        val firebaseAppInstanceId: String,
    )

    /** A link of the same ids still under way answers for this one. */
    fun resolve(ids: AttributionIdManager, request: ResolveRequest): AsyncFuture<Unit> {
        val installId = ids.installInstanceId()
        val future = taskExecutor.request<Unit>(LinkTask(installId, request))
        /**
         * A null answer means no link for these ids is under way, so the new future stands.
         */
        val running = FutureRegistry.registerFirebaseFuture(installId, request.firebaseAppInstanceId, future) ?: return future
        /**
         * Cancels the duplicate that was just scheduled, so only the running link reaches the
         * backend.
         */
        future.cancel(false)
        return running
    }

    private inner class LinkTask(private val installId: String, private val request: ResolveRequest) : SuspendTask {
        /**
         * Suspends on both id futures before building the body, then posts it; getOrThrow makes a
         * failed Result fail this task's future.
         */
        override suspend fun execute() {
            val userId = request.userIdFuture.await()
            // The advertiser id may be null; HttpApiService then sends no X-Advertising-Id header.
            val advertiserId = request.adIdFuture.await().advertiserId
            // installId goes both into the body and into the requestId argument of sendWithBody.
            val body = object : JsonSerializable {
                override fun toJson(formatter: IsoDateFormats): JSONObject = JSONObject()
                    .put("installInstanceId", installId)
                    .put("userId", userId.toString())
                    .put("firebaseAppInstanceId", request.firebaseAppInstanceId)
            }
            (httpClient.sendWithBody(logger, advertiserId, apiToken, installId, body) as Result<*>).getOrThrow()
        }
    }
}
