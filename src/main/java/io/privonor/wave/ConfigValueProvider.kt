/*
 * Reads configValue from the pulse manager's settings afresh on every call.
 */
package io.privonor.wave

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ConfigValueProvider : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = WaveServices.pulseManager.value.settings.configValue
}
