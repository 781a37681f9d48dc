/*
 * Calls onTick on an IO coroutine after each interval until stopped; a new start cancels the
 * previous loop first.
 */
package io.belriza.scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PeriodicTicker : Ticker {
    private var job: Job? = null
    override fun stop() {
        job?.cancel()
    }

    override fun start(interval: Long, onTick: suspend (Long) -> Unit) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            var totalTime = 0L
            while (isActive) {
                delay(interval)
                // totalTime counts intervals only, not time spent in onTick: with 1000 it passes
                // 1000, 2000, 3000.
                totalTime += interval
                onTick(totalTime)
            }
        }
    }
}
