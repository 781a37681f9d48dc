/*
 * Builds an AlImpressionAppIdResolver from the activity host and config holder held in
 * WaveServices.
 */
package io.privonor.wave

internal object SessionManagerFactory : () -> AlImpressionAppIdResolver {
    override fun invoke(): AlImpressionAppIdResolver =
        AlImpressionAppIdResolver(
            WaveServices.activityHost.value,
            WaveServices.configHolder.value
        )
}
