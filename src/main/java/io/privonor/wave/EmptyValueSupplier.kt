/*
 * Each call reads and returns ClassNames.emptyValue; nothing is cached.
 */
package io.privonor.wave

object EmptyValueSupplier : () -> Any? {
    override fun invoke(): Any? = ClassNames.emptyValue
}
