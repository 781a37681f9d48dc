package io.privonor.wave

import java.io.IOException

/**
 * Downloads the OM SDK's JS into its registry; a failed download is logged and leaves the
 * registry without a script.
 */
class OmDownloadCallback(private val registry: SessionRegistry) : () -> Unit {
    override fun invoke() {
        try {
            registry.download()
        } catch (e: IOException) {
            AppLogger.instance.logError(LogTag.OM, LogTag.Network, "Failed to download OM js", e)
        }
    }
}
