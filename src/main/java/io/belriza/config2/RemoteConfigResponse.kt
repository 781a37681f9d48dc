/*
 * Pairs a config JSON body and headers with a retry delay parsed from those headers by default.
 */
package io.belriza.config2

import okhttp3.Headers

import org.json.JSONObject

public data class RemoteConfigResponse(
        val body: JSONObject,
        val headers: Headers?,
        val retryAfterSeconds: Int? = RetryAfterParser.parse(headers)
)
