package io.privonor.wave

import java.lang.reflect.Field

/**
 * Sets the listener proxy into the target's field, unless the field no longer holds the listener
 * the proxy wraps, and reports the outcome to the consumer.
 */
internal class ListenerRegistrar(
    private val consumer: (Boolean) -> Unit,
    private val target: Any,
    private val field: Field,
    private val handler: Any?,
    private val newListener: Any,
    private val fieldType: Class<*>
) : () -> Unit {

    override fun invoke() {
        val installed = try {
            if (field.get(target) === handler) {
                field.set(target, newListener)
                true
            } else {
                AppLogger.instance.logTrace(
                    LogTag.Logger, LogTag.LA,
                    "Listener field of type ${fieldType.name} changed before the proxy was set"
                )
                false
            }
        } catch (e: Throwable) {
            AppLogger.instance.logError(
                LogTag.Logger, LogTag.LA,
                "Failed to set proxy into listener field of type ${fieldType.name}", e
            )
            false
        }
        consumer(installed)
    }
}
