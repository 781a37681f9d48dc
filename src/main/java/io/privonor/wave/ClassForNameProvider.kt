/*
 * Loads the BILLING_CLIENT class on each call, and Class.forName throws ClassNotFoundException
 * when that class is absent.
 */
package io.privonor.wave

class ClassForNameProvider : () -> Class<*> {
    companion object {
        val instance: ClassForNameProvider = ClassForNameProvider()
    }

    override fun invoke(): Class<*> = Class.forName(StringConstants.BILLING_CLIENT)
}
