package io.belriza.config2

import okhttp3.Headers

/** Reads a Retry-After header given in seconds. */
internal object RetryAfterParser {
    fun parse(headers: Headers?): Int? = headers?.get("Retry-After")?.trim()?.toIntOrNull()?.takeIf { it >= 0 }
}
