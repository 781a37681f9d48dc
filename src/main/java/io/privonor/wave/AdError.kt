package io.privonor.wave

/**
 * A failure of an ad's web view page: it could not be loaded, or its renderer went away.
 */
class AdError(message: String, cause: Throwable?) : WebViewError(message, cause)
