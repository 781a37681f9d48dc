package io.privonor.wave

import org.w3c.dom.Node

/**
 * Looks up the companion click-through child of a VAST node.
 */
internal class CompanionClickThroughGetter(private val node: Node) : () -> Any? {
    /**
     * Each invoke searches the node again; nothing is cached.
     */
    override fun invoke(): Any? = node.findChild("CompanionClickThrough")
}
