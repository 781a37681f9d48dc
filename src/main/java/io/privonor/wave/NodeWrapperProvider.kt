/*
 * Returns the holder's current linear node wrapped in VastLinear, or null when it has none.
 */
package io.privonor.wave

internal class NodeWrapperProvider(
    private val source: XmlDocumentHolder,
) : () -> VastLinear? {
    override fun invoke(): VastLinear? {
        return source.linear.value?.let { VastLinear(it) }
    }
}
