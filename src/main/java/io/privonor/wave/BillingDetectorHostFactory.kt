/*
 * Creates a BillingDetectorHost on each call from the shared system property reader.
 */
package io.privonor.wave

internal object BillingDetectorHostFactory : () -> BillingDetectorHost {
    override fun invoke() = BillingDetectorHost(WaveServices.systemPropertyReader.value)
}
