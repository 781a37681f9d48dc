/*
 * Holds the minimum interval, in seconds, between remote config fetches.
 */
package io.belriza.config

data class BelrizaRemoteConfigSettings(
    val minimumFetchIntervalInSeconds: Long
)
