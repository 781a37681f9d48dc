package io.privonor.wave

/** The network SDK's impression listener interface (encoded name); throws when it is absent. */
object ImpressionListenerClassLookup : () -> Class<*> {
    override fun invoke(): Class<*> = Class.forName(StringConstants.textValue49)
}
