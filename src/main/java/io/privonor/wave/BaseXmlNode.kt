package io.privonor.wave

import org.w3c.dom.Node

/**
 * An element of a VAST document.
 */
abstract class BaseXmlNode(@JvmField val node: Node) {
    // Java subclasses pass the Kotlin default-argument mask; it selects nothing here.
    constructor(node: Node, @Suppress("UNUSED_PARAMETER") mask: Int) : this(node)

    /**
     * The non-blank texts of the elements at [path] under this element.
     */
    fun texts(path: String): List<String> = XmlUtils.selectNodes(node, path).mapNotNull(XmlUtils::readValue)
}
