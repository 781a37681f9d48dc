package io.privonor.wave

import org.w3c.dom.Node

/**
 * Looks up the `VideoClicks` child of [node].
 */
class VideoClicksProvider(private val node: Node) : () -> Node? {
    /**
     * Null when node has no VideoClicks child.
     */
    override fun invoke(): Node? = node.findChild("VideoClicks")
}
