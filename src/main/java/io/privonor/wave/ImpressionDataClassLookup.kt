package io.privonor.wave

/** The class of the impression data the callback gets (encoded name), from the SDK's loader. */
class ImpressionDataClassLookup(private val bridge: ProxyBridge) : () -> Class<*> {
    override fun invoke(): Class<*> =
        Class.forName(StringConstants.textValue52, false, (bridge.classLoader.value as Class<*>).classLoader)
}
