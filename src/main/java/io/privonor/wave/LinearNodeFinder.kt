/*
 * Returns the first node matching the relative path Creatives/Creative/Linear under the response
 * root, or null when nothing matches.
 */
package io.privonor.wave

import org.w3c.dom.Node

class LinearNodeFinder(private val response: XmlDocumentHolder) : () -> Node? {

    override fun invoke(): Node? {
        return XmlUtils.selectNodes(response.root, "Creatives/Creative/Linear").firstOrNull()
    }
}
