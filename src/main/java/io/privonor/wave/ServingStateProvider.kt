package io.privonor.wave

// Returns TRACKING when there are no ads, SERVING otherwise.
internal class ServingStateProvider(private val state: ServingStateHolder) : () -> ServingPhase {
    /**
     * The ads state is read again on every call; the phase is never cached.
     */
    override fun invoke(): ServingPhase =
        if (state.adsState.value.isEmpty()) ServingPhase.TRACKING else ServingPhase.SERVING
}
