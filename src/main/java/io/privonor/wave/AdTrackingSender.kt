package io.privonor.wave

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fires tracking pixels (VAST impression, event and error URLs) with a GET request.
 */
class AdTrackingSender {
    /**
     * Sends one pixel on the calling thread; true when the server answered 2xx or 3xx.
     */
    fun send(url: String): Boolean = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.responseCode in 200..399
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        false
    }

    private companion object {
        const val TIMEOUT_MS = 10_000
    }
}
