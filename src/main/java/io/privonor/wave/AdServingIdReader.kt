/*
 * Returns the text of the AdServingId element under the wrapper node, which may be null.
 */
package io.privonor.wave

import org.w3c.dom.Node

class AdServingIdReader(
    private val wrapperElement: Node,
) : Function0<String?> {
    override fun invoke(): String? {
        return wrapperElement.getElementText("AdServingId")
    }
}
