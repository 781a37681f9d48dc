/*
 * Each call dispatches a ShowFailureEvent built from the captured ad, placement type, show
 * snapshot and player error to the view model's event source.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda

internal class CreativeEventLambda(
    @JvmField val viewModel: AdShowViewModel,
    @JvmField val baseAd: BaseAd,
    @JvmField val placementType: PlacementType,
    @JvmField val adOptions: ShowSnapshot,
    @JvmField val details: PlayerError
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.eventSource.dispatch(
            ShowFailureEvent(baseAd, placementType, adOptions, details)
        )
    }
}
