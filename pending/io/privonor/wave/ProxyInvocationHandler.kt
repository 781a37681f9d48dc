/*
 * Handles calls on a dynamic proxy for billing callbacks and reacts only to the setup-finished and
 * service-disconnected method names, posting tasks through TaskExecutor to the listener's target.
 * On setup finished, it reads the response code and the debug message from the first argument
 * through reflected getters. A code of 0 posts BillingSetupTask, and any other code posts
 * ProxyErrorEvent. Any other method name is ignored, and every call returns null.
 */
package io.privonor.wave

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProxyInvocationHandler(private val owner: BillingQueryRunner) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        val owner = this.owner
        // Any throwable, including a failed cast or a missing reflected method, goes to the
        // listener's onFailure instead of escaping the proxy call.
        try {
            when (method.name) {
                BillingConstants.SETUP_FINISHED -> {
                    // getOrNull keeps a null or empty argument array from throwing, so result is
                    // simply null in that case.
                    val result = args?.getOrNull(0)
                    val rcClass = LazyHolder.lazyThree.value as Class<*>
                    // A null from the reflected call becomes -1, so a missing result is reported
                    // as an error rather than a success.
                    val responseCode = ProxyArgs.invokeInt(result, rcClass.getMethod(BillingConstants.RESPONSE_CODE))?.toInt()
                        ?: -1
                    val debugMessage =
                        ProxyArgs.invokeString(result, rcClass.getMethod(BillingConstants.DEBUG_MESSAGE))

                    if (responseCode == 0) {
                        owner.listener?.let { handler ->
                            TaskExecutor.post(BillingSetupTask((handler as BillingStateHandler).target))
                        }
                    } else {
                        owner.listener?.let { handler ->
                            TaskExecutor.post(
                                ProxyErrorEvent(
                                    responseCode, debugMessage, (handler as BillingStateHandler).target
                                )
                            )
                        }
                    }
                }

                BillingConstants.SERVICE_DISCONNECTED -> {
                    owner.listener?.let { handler ->
                        TaskExecutor.post(ProxyOpenEvent((handler as BillingStateHandler).target))
                    }
                }
            }
        } catch (e: Throwable) {
            (owner.listener as BillingStateHandler?)?.onFailure(e)
        }
        // Returning null suits the void callback methods handled here.
        return null
    }
}
