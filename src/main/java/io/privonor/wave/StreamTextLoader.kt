package io.privonor.wave

import android.view.View

// Reads the OM script as UTF-8 text (null on failure) and posts an AdLoadRequest with it.
internal class StreamTextLoader(
    private val loader: OmSessionManager,
    private val assets: BaseAd,
    private val config: OmCreativeType,
    private val anchorView: View,
    private val options: Tagged,
    private val items: List<*>,
    private val extras: List<*>,
) : () -> Unit {
    override fun invoke() {
        // A failed read still submits the request with null xml. use closes the reader on both
        // paths.
        val xml = try {
            loader.sessionRegistry.open().bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
        TaskExecutor.post(
            AdLoadRequest(loader, assets, config, anchorView, xml, options, items, extras),
        )
    }
}
