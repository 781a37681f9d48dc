package io.privonor.wave

import java.lang.reflect.Method

/** The impression data's network name getter (encoded name). */
class ImpressionNetworkLookup(private val bridge: ProxyBridge) : () -> Method {
    override fun invoke(): Method = (bridge.impressionDataClass.value as Class<*>).getMethod(StringConstants.textValue54)
}
