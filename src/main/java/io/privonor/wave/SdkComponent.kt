package io.privonor.wave

/** The SDK component, one shared instance held by WaveServices.sdkComponent (SdkComponentProviderLambda hands it on). */
class SdkComponent
