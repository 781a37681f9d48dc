package io.privonor.wave

/**
 * Why a web-view slot failed: the error, and for a lost renderer whether it crashed.
 */
class AdStateInfo @JvmOverloads constructor(
    @JvmField val error: WebViewError,
    @JvmField val flag: Boolean? = null,
) : AndroidAdViewState
