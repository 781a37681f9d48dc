package io.privonor.wave

import android.content.Intent
import android.net.Uri

/** Opens the URL a click on the creative leads to, in the app that views it. */
class ClickTask(private val creative: AdCreative2, private val url: String) : () -> Unit {
    override fun invoke() {
        AppLogger.instance.logTrace(LogTag.Show, "Launching url", *creative.extraPairs(), UrlKind.instance to url)
        WaveServices.getApplication().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
