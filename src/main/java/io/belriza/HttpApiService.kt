/*
 * Carries every ApiService call over one OkHttpClient through post. post builds the request, runs
 * it with a blocking execute() on the calling thread and sorts the outcome into a Result. heldBack
 * is the only mutable state: flush replaces it as a whole and every post checks it first, so calls
 * named there fail without any network traffic. The send calls keep only the answer's JSON body,
 * while fetchSerializable and retryFetch return the whole RemoteConfigResponse, headers included.
 */
package io.belriza

import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import io.belriza.config2.ClaimHandler
import io.belriza.config2.RemoteConfigResponse
import io.belriza.log.Logger
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * ApiService over HTTP with JSON: each call POSTs its body to the environment's base URL plus the
 * call's name, with the token, advertising id and request id as headers. Each call gives a Result:
 * the answer's JSON (the whole RemoteConfigResponse for the fetches) or a Retryable- or
 * NonRetryableException.
 */
internal class HttpApiService(
    environment: Environment,
    private val client: OkHttpClient = OkHttpClient(),
) : ApiService {
    private val baseUrl = environment.baseUrl.trimEnd('/') + "/"
    /**
     * One shared instance for all posts; its format2 is synchronized.
     */
    private val formats = IsoDateFormats()

    // Calls the stored SDK config holds back; set by flush.
    @Volatile
    private var heldBack: Set<String> = emptySet()

    override suspend fun sendPayload(logger: Logger, eventPayload: EventPayload, advertisingId: String?, apiToken: String, requestId: String): Any? =
        post(logger, "sendPayload", eventPayload, advertisingId, apiToken, requestId).map { it.body }

    override suspend fun sendClaimRequest(logger: Logger, claimHandler: ClaimHandler, advertisingId: String?, apiToken: String, requestId: String): Any? =
        post(logger, "sendClaimRequest", claimHandler, advertisingId, apiToken, requestId).map { it.body }

    /**
     * Returns the whole response rather than its body, so callers can read the answer's headers as
     * well.
     */
    override suspend fun fetchSerializable(logger: Logger, jsonSerializable: JsonSerializable, apiToken: String): Any? =
        post(logger, "fetchSerializable", jsonSerializable, null, apiToken, null)

    override suspend fun sendSerializable(logger: Logger, jsonSerializable: JsonSerializable, advertisingId: String?, apiToken: String, requestId: String): Any? =
        post(logger, "sendSerializable", jsonSerializable, advertisingId, apiToken, requestId).map { it.body }

    override suspend fun sendWithBody(logger: Logger, advertisingId: String?, apiToken: String, requestId: String, jsonSerializable: JsonSerializable): Any? =
        post(logger, "sendWithBody", jsonSerializable, advertisingId, apiToken, requestId).map { it.body }

    /**
     * Each element is compared by its toString with the call names. For example,
     * flush(listOf("sendBatch")) makes every later sendBatch fail with NonRetryableException, and
     * flush(emptyList()) lifts every hold.
     */
    override fun flush(list: List<*>) {
        heldBack = list.map { it.toString() }.toSet()
    }

    override suspend fun sendClaim(logger: Logger, claimRequest: ClaimRequest, advertisingId: String?, apiToken: String, requestId: String): Any? =
        post(logger, "sendClaim", claimRequest, advertisingId, apiToken, requestId).map { it.body }

    /**
     * Posts to the fetchSerializable endpoint, so holding back "fetchSerializable" blocks this
     * call as well, while the name "retryFetch" in the list has no effect.
     */
    override suspend fun retryFetch(logger: Logger, jsonSerializable: JsonSerializable, apiToken: String): Any? =
        post(logger, "fetchSerializable", jsonSerializable, null, apiToken, null)

    /**
     * Shares the sendSerializable endpoint and its hold.
     */
    override suspend fun retrySerializable(logger: Logger, jsonSerializable: JsonSerializable, advertisingId: String?, apiToken: String, requestId: String): Any? =
        post(logger, "sendSerializable", jsonSerializable, advertisingId, apiToken, requestId).map { it.body }

    /**
     * The body is just {"sign": signName} for the given protocol.
     */
    override suspend fun fetchSignedClaim(logger: Logger, signProtocol: SignProtocol, apiToken: String): Any? {
        val body = object : JsonSerializable {
            override fun toJson(formatter: IsoDateFormats) = JSONObject().put("sign", signProtocol.signName)
        }
        return post(logger, "fetchSignedClaim", body, null, apiToken, null).map { it.body }
    }

    override suspend fun sendBatch(logger: Logger, jsonSerializable: JsonSerializable, advertisingId: String?, apiToken: String, requestId: String): Any? =
        post(logger, "sendBatch", jsonSerializable, advertisingId, apiToken, requestId).map { it.body }

    override suspend fun sendOptional(logger: Logger, jsonSerializable: JsonSerializable, advertisingId: String?, apiToken: String, requestId: String): Any? =
        post(logger, "sendOptional", jsonSerializable, advertisingId, apiToken, requestId).map { it.body }

    /**
     * runCatching turns every throw into Result.failure: a held-back call, a bad HTTP status, an
     * IOException, or a JSONException from the body or the answer.
     */
    private fun post(
        logger: Logger,
        call: String,
        body: JsonSerializable,
        advertisingId: String?,
        apiToken: String,
        requestId: String?,
    ): Result<RemoteConfigResponse> = runCatching {
        if (call in heldBack) {
            throw NonRetryableException("$call is held back by the SDK config")
        }
        // The optional headers are added only when their value is non-null; fetch calls pass null
        // for both.
        val request = Request.Builder()
            .url(baseUrl + call)
            .header("X-Api-Token", apiToken)
            .apply { advertisingId?.let { header("X-Advertising-Id", it) } }
            .apply { requestId?.let { header("X-Request-Id", it) } }
            .post(body.toJson(formats).toString().toRequestBody(JSON))
            .build()
        logger.debug("POST $call")
        try {
            // use closes the response even when the when below throws.
            return@runCatching client.newCall(request).execute().use { response ->
                val text = response.body.string()
                when {
                    // Any 2xx status. A blank body becomes an empty JSONObject, and a non-JSON
                    // body throws JSONException, which ends up as a failure that is neither
                    // Retryable- nor NonRetryableException.
                    response.isSuccessful ->
                        RemoteConfigResponse(if (text.isBlank()) JSONObject() else JSONObject(text), response.headers)
                    // For example, 429 or 503 is retryable, while 404 is NonRetryableException
                    // with the answer's text in the message.
                    response.code == 429 || response.code >= 500 ->
                        throw RetryableException("$call failed with HTTP ${response.code}")
                    else -> throw NonRetryableException("$call failed with HTTP ${response.code}: $text")
                }
            }
        } catch (e: IOException) {
            // Covers connection failures, timeouts and errors while reading the body. The two
            // exceptions thrown inside are not IOExceptions, so they pass through unchanged.
            throw RetryableException("$call failed", e)
        }
    }

    private companion object {
        /**
         * The content type of every request body.
         */
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
