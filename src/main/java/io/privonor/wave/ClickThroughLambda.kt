package io.privonor.wave

import org.w3c.dom.Node

/**
 * Looks up the ClickThrough child of the lazily parsed node.
 */
class ClickThroughLambda(
    @JvmField val source: XmlNodeWrapper,
) : Function0<Node?> {
    override fun invoke(): Node? {
        // Forces the lazy root node. A null root returns null without searching for a child.
        val root = source.nodeLazy.value as Node? ?: return null
        return XmlUtils.findChild(root, "ClickThrough")
    }
}
