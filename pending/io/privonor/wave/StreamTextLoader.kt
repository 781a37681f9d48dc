package io.privonor.wave

import android.view.View

// Reads the loader's stream as UTF-8 text (null on failure) and submits an AdLoadRequest with it.
internal class StreamTextLoader(
    private val loader: AdLoader,
    private val assets: AdAssets,
    private val config: LoadConfig,
    private val anchorView: View,
    private val options: LoadOptions,
    private val items: List<*>,
    private val extras: List<*>,
) : () -> Unit {
    override fun invoke() {
        // A failed read still submits the request with null xml. use closes the reader on both
        // paths.
        val xml = try {
            loader.streamSource.open().bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
        TaskExecutor.submit(
            AdLoadRequest(loader, assets, config, anchorView, xml, options, items, extras),
        )
    }
}
