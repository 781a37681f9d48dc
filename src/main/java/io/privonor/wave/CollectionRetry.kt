package io.privonor.wave

import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * One MMP id collection attempt: each pending reader has up to the config's timeout to give its id,
 * and the ids found join the queue's state (ResultMapUpdater) while consent allows it. While
 * readers stay pending, the queue's handler decides on the next attempt.
 */
class CollectionRetry(
    @JvmField val queue: PendingMessageQueue,
    @JvmField val config: MmpCollectionConfig,
) : Runnable {
    override fun run() {
        queue.retryCount++
        val results = LinkedHashMap<IdentifierKeys, Result<String>>()
        for (unit in queue.collectPending(config)) {
            unit as AdUnitBase
            val read = FutureTask(ExtractFunctionReference(unit)::invoke)
            TaskExecutor.getDefault().execute(read)
            results[unit.owner] = try {
                Result.success(read.get(config.timeoutMs, TimeUnit.MILLISECONDS) ?: continue)
            } catch (e: Exception) {
                read.cancel(true)
                AppLogger.instance.logTrace(LogTag.MMP, "MMP id read failed", "Id" to unit.owner, "Error" to e.javaClass.simpleName)
                Result.failure(e)
            }
        }
        ResultMapUpdater(queue, results)()
        if (queue.collectPending(config).isEmpty()) {
            queue.isLoaded = true
        } else {
            queue.isLoading = true
            MmpCollectionHandler(queue).accept(config)
        }
    }
}
