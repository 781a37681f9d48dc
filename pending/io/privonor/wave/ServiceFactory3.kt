package io.privonor.wave

import kotlin.jvm.internal.Lambda

object ServiceFactory3 : Lambda<Any>(0), Function0<Any> {
    /**
     * Resolves adTrackingSender when invoked and builds a new VastErrorReporter on each call.
     */
    override fun invoke(): Any = VastErrorReporter(WaveServices.adTrackingSender.getValue() as AdTrackingSender)
}
