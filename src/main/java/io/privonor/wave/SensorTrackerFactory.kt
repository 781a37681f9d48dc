/*
 * Builds a new SensorDataCollector on each call. SensorEnabledFlag is passed as the delay provider
 * and BufferSizeProvider as the sampling rate, followed by the four sensor flags in constructor
 * order.
 */
package io.privonor.wave

internal object SensorTrackerFactory : () -> SensorDataCollector {
    override fun invoke(): SensorDataCollector =
        SensorDataCollector(
            WaveServices.getApplication(),
            SensorEnabledFlag,
            BufferSizeProvider,
            LinearAccelFlag,
            GravityFlag,
            GyroFlag,
            RotationFlag
        )
}
