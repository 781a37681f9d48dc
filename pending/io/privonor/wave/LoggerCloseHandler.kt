/*
 * Handles a close event: the event map is ignored, a trace is logged with the owner's network name
 * and format, and the owner's listener is notified.
 */
package io.privonor.wave

import kotlin.Unit

class LoggerCloseHandler(
    private val owner: ImpressionLogger
) : (Map<String, Any>) -> Unit {
    override fun invoke(event: Map<String, Any>) {
        val info = owner.info
        
        AppLogger.instance.logTrace(
            LogTag.Logger,
            info.kind.logTag,
            "Logger close received",
            "Network" to info.kind.name,
            "Format" to info.format.name
        )
        
        info.listener.onClose()
    }
}
