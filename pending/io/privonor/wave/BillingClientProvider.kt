/*
 * A singleton supplier that returns the billing value held lazily by WaveServices.
 */
package io.privonor.wave

object BillingClientProvider : () -> Any {
    override fun invoke(): Any = WaveServices.billingLazy.value
}
