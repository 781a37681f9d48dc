package io.privonor.wave

import java.lang.reflect.Method

/** The SDK class's static method that registers an impression listener (encoded name). */
class ListenerRegistrationLookup(private val bridge: ProxyBridge) : () -> Method {
    override fun invoke(): Method =
        (bridge.classLoader.value as Class<*>).getMethod(StringConstants.textValue50, bridge.listenerClass.value as Class<*>)
}
