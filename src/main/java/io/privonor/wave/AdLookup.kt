package io.privonor.wave

/**
 * Finds the loader that loaded the ad of a show request, or null when none did.
 */
fun interface AdLookup {
    fun find(request: AdShowRequest): AdEventListener?
}
