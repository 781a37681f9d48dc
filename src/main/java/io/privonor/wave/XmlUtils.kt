package io.privonor.wave

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Node
import org.xml.sax.InputSource

/**
 * DOM helpers for VAST documents (org.w3c.dom).
 */
object XmlUtils {
    /**
     * Parses [xml] into a document. Malformed XML throws the parser's exception.
     */
    @JvmStatic
    fun parse(xml: String): Document =
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml)))

    /**
     * The first child element of [node] named [name], or null. Only direct children are searched.
     */
    @JvmStatic
    fun findChild(node: Node, name: String): Node? {
        val children = node.childNodes
        for (i in 0 until children.length) {
            val child = children.item(i)
            if (child.nodeType == Node.ELEMENT_NODE && child.nodeName == name) return child
        }
        return null
    }

    /**
     * The trimmed text of [node], CDATA included; null when it is blank.
     */
    @JvmStatic
    fun readValue(node: Node): String? = node.textContent?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * The elements reached from [node] by a slash-separated path of child names, in document order.
     */
    @JvmStatic
    fun selectNodes(node: Node, path: String): List<Node> =
        path.split('/').fold(listOf(node)) { level, name ->
            level.flatMap { parent ->
                val children = parent.childNodes
                (0 until children.length).map(children::item)
                    .filter { it.nodeType == Node.ELEMENT_NODE && it.nodeName == name }
            }
        }
}

fun Node.findChild(name: String): Node? = XmlUtils.findChild(this, name)

/**
 * The text of the child element [name], or null when the child is missing or blank.
 */
fun Node.getElementText(name: String): String? = findChild(name)?.let(XmlUtils::readValue)
