package io.privonor.wave

import java.lang.reflect.Method

/**
 * Reads the impression data the SDK handed its listener (the first argument) and tells the
 * callback; a failed read goes to its logError.
 */
class ReflectAdInfoTask(
    private val bridge: ProxyBridge,
    private val args: Array<Any?>?,
    private val callback: AdInfoCallback,
) : () -> Unit {
    override fun invoke() {
        val info = try {
            val data = args?.getOrNull(0)
            MediatedAdInfo(
                timestamp = System.currentTimeMillis(),
                adUnitId = (bridge.adUnitGetter.value as Method).invoke(data) as String?,
                networkName = (bridge.networkGetter.value as Method).invoke(data) as String?,
                revenue = (bridge.revenueGetter.value as Method).invoke(data) as Number?,
            )
        } catch (e: Throwable) {
            callback.logError(e)
            return
        }
        callback.logImpression(info)
    }
}
