package io.privonor.wave

/**
 * Why a show failed as a whole: the ad wasn't loaded, there was no connection, it expired, or
 * every creative of it failed to show.
 */
enum class ErrorType {
    AD_NOT_AVAILABLE,
    NETWORK_CONNECTION,
    EXPIRY,
    CREATIVES_SHOW_FAILURE,
}
