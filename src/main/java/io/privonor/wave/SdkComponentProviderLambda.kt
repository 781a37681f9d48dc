package io.privonor.wave

/**
 * Returns the lazily created SdkComponent.
 */
object SdkComponentProviderLambda : Function0<SdkComponent> {
    override fun invoke(): SdkComponent {
        // Reads value on every call and keeps no instance here.
        return WaveServices.sdkComponent.value
    }
}
