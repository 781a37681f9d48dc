package io.privonor.wave

import org.w3c.dom.Node

internal class MediaFilesQuery(
    private val node: Node
) : () -> Any? {
    override fun invoke(): Any? {
        // The path is relative to the given node, not to the document root.
        return XmlUtils.selectNodes(node, "MediaFiles/MediaFile")
    }
}
