/*
 * Runs one IFV fetch round. It logs a start trace, asks the owner's consent source for the IFV up
 * to limit + 1 times, and on success logs the value and hands it to IfvStoreTask through
 * TaskExecutor. An Exception from any attempt ends the round and is logged under LogTag.Unknown.
 * The finish trace with elapsed time is written whether or not a value arrived.
 */
package io.privonor.wave

/**
 * Executes IFV retrieval with retry support.
 *
 * Attempts to acquire IFV.
 * If successful, hands it to [IfvStoreTask].
 *
 * Logs reports when the fetch starts and when it finishes.
 */
internal class IfvFetchAction(
    private val owner: IfvProvider
) : () -> Unit {

    override fun invoke() {
        val tags = arrayOf(LogTag.IFV)
        val startedAt = System.currentTimeMillis()
        val tagNames = tags.map { it.name }

        startIfvLog(tagNames, startedAt)

        var ifv: StringIntPair? = null
        try {
            ifv = runRetryLoop()
            if (ifv != null) {
                AppLogger.instance.logTrace(
                    LogTag.IFV,
                    "Received IFV",
                    "Id" to ifv.text,
                    "Scope" to ifv.number
                )
                TaskExecutor.execute(IfvStoreTask(owner, ifv))
            }
        } catch (t: Exception) {
            reportIfvError(t)
        }

        finishIfvLog(tagNames, startedAt)
    }

    private fun runRetryLoop(): StringIntPair? {
        val maxAttempts = owner.config.limit
        var ifv: StringIntPair? = null

        // 0..maxAttempts is inclusive: a limit of 3 makes up to 4 calls, 0 makes one, and a
        // negative limit makes none and returns null. Attempts run back to back, each passed
        // timeoutMillis.
        for (attempt in 0..maxAttempts) {
            AppLogger.instance.logTrace(
                LogTag.IFV,
                "Requesting IFV fetch, attempt $attempt/$maxAttempts"
            )
            ifv = owner.consentSource.fetchInfo(owner.config.timeoutMillis)
            if (ifv != null) break
        }
        return ifv
    }

    private fun startIfvLog(tagNames: List<String>, startedAt: Long) {
        AppLogger.instance.logTrace(LogTag.IFV, "IFV fetch was started", "StartTime" to startedAt)
    }

    private fun finishIfvLog(tagNames: List<String>, startedAt: Long) {
        AppLogger.instance.logTrace(
            LogTag.IFV, "IFV fetch was finished",
            "StartTime" to startedAt,
            "TimeElapsedMS" to System.currentTimeMillis() - startedAt
        )
    }

    private fun reportIfvError(t: Exception) {
        AppLogger.instance.logError(LogTag.Unknown, "Unknown error happened", t)
    }
}
