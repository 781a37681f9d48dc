/*
 * Parses a non-blank body into a SentryResponse and passes it with the tag to the client,
 * swallowing any Exception raised along the way.
 */
package io.privonor.wave

import io.privonor.wave.log.sentry.model.SentryResponse

class SentryResponseHandler(
    private val sender: SentryClient,
    private val tag: String
) : (String) -> Unit {
    override fun invoke(body: String) {
        try {
            if (body.isNotBlank()) {
                val response = JsonParser.fromJson(sender.json, SentryResponse::class.java, body)
                if (response != null) {
                    sender.handleResponse(response, tag)
                }
            }
        } catch (_: Exception) {
        }
    }
}
