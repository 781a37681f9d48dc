package io.privonor.wave

import java.lang.reflect.Method

/** The impression data's revenue getter (encoded name). */
class ImpressionRevenueLookup(private val bridge: ProxyBridge) : () -> Method {
    override fun invoke(): Method = (bridge.impressionDataClass.value as Class<*>).getMethod(StringConstants.textValue55)
}
