/*
 * Loads the class whose name BillingConstants holds; Class.forName throws if no such class exists.
 */
package io.privonor.wave

internal object ClassForNameSupplier : () -> Class<Any> {
    override fun invoke(): Class<Any> {
        return Class.forName(BillingConstants.classNameValue) as Class<Any>
    }
}
