package io.privonor.wave

/**
 * Receives each entry a [BaseLogger] logs.
 */
interface LogHandler {
    fun log(report: LogEntry)
}
