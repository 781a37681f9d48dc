/*
 * Handles a logger close event by reading the owner's current item and tracing its network and
 * format names. It then tells that item's sink about the close; the event map itself is never
 * read.
 */
package io.privonor.wave

import kotlin.Unit

class LoggerCloseHandler(
    private val owner: ImpressionLogger
) : (Map<String, Any>) -> Unit {
    override fun invoke(event: Map<String, Any>) {
        val info = owner.item
        
        AppLogger.instance.logTrace(
            LogTag.Logger,
            info.network.logTag,
            "Logger close received",
            "Network" to info.network.name,
            "Format" to info.format.name
        )
        
        info.sink.onClose()
    }
}
