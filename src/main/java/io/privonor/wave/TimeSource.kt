package io.privonor.wave

/** Listeners told the request id of each bid token made (BidTokenGenerator). */
class TimeSource {
    @JvmField
    val tokenListeners = ArrayList<(String) -> Unit>()
}
