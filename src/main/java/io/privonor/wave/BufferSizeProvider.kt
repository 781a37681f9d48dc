/*
 * Returns (bufferCount + 2) * 10 but at least 64; bufferCount 5 gives 70.
 */
package io.privonor.wave

internal object BufferSizeProvider : () -> Int {
    override fun invoke(): Int = ((WaveServices.pulseManager.value.settings.bufferCount + 2) * 10).coerceAtLeast(64)
}
