package io.privonor.wave

/** The name of the listener's impression callback (encoded). */
object CallbackMethodNameLookup : () -> String {
    override fun invoke(): String = StringConstants.textValue51
}
