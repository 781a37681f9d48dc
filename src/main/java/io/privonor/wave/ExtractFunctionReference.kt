/*
 * Invoking returns the wrapped AdUnitBase's getName() result, null included.
 */
package io.privonor.wave

class ExtractFunctionReference(private val r: AdUnitBase) : Function0<String?> {
    override fun invoke(): String? {
        return r.getName()
    }
}
