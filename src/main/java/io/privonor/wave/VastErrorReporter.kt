package io.privonor.wave

/**
 * Sends a VAST error to the Error URLs of the ad, with its code in the [ERRORCODE] macro.
 */
class VastErrorReporter(private val sender: AdTrackingSender) {
    fun report(error: VastError, urls: Set<Any?>) {
        for (url in urls.filterIsInstance<String>()) {
            sender.send(url.replace("[ERRORCODE]", error.code.toString()))
        }
    }
}
