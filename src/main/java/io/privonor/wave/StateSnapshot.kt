package io.privonor.wave

/**
 * A web-view slot that was still in the named state when its show timed out.
 */
class StateSnapshot(state: String) : WebViewError("Web view show timed out in state $state", null)
