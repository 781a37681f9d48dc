package io.privonor.wave

import java.lang.reflect.Method

/** The impression data's ad unit getter (encoded name). */
class ImpressionAdUnitLookup(private val bridge: ProxyBridge) : () -> Method {
    override fun invoke(): Method = (bridge.impressionDataClass.value as Class<*>).getMethod(StringConstants.textValue53)
}
