/*
 * Builds a proxy listener from the callback map, then schedules registration as a separate task on
 * TaskExecutor. If proxy creation throws, the error is logged and a FalseInvoker wrapping the
 * consumer is scheduled instead. On success, ListenerRegistrar receives the target, field, handler
 * and new proxy.
 */
package io.privonor.wave

import java.lang.reflect.Field

internal class ListenerProxyInstaller(
    private val handler: Any?,
    private val fieldType: Class<*>,
    private val callbacks: Map<String, (Array<out Any?>?) -> Any?>,
    private val consumer: (Boolean) -> Unit,
    private val target: Any,
    private val field: Field
) : () -> Unit {

    override fun invoke() {
        val newListener =
            try {
                ListenerProxies.createListenerProxy(handler, fieldType, callbacks)
            } catch (e: Throwable) {
                AppLogger.instance.logError(
                    LogTag.Logger,
                    LogTag.LA,
                    "Failed to build proxy for listener field of type ${(fieldType).name}",
                    e
                )
                // Catching Throwable also covers reflection and linkage errors, and the early
                // return keeps the registrar from running without a proxy.
                TaskExecutor.execute(FalseInvoker(consumer))
                return
            }
        TaskExecutor.execute(ListenerRegistrar(consumer, target, field, handler, newListener, fieldType))
    }
}
