package io.privonor.wave

/**
 * A web page of the ad screen (the MRAID creative or the install prompt) could not be shown, for
 * the given reason.
 */
class WebShowError(reason: String?) : PlayerError() {
    override val message: String? = reason
}
