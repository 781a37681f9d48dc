/*
 * Returns the string held inside the source's resolved value wrapper.
 */
package io.privonor.wave

object ValueSelector : (ValueSource) -> String {
    override fun invoke(value: ValueSource): String {
        return value.resolvedValue.value
    }
}
