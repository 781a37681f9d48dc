package io.privonor.wave

import org.w3c.dom.Element
import org.w3c.dom.Node

/**
 * The InLine or Wrapper element of one VAST response in a wrapper chain.
 */
class XmlDocumentHolder(@JvmField val root: Node) : BaseXmlNode(root) {
    val linear: Lazy<Node?> = lazy(LinearNodeFinder(this))
    val adServingId: Lazy<String?> = lazy(AdServingIdReader(root))
    val mediaFiles: Lazy<List<*>> = lazy(ItemListProvider(this))

    val isWrapper: Boolean get() = root.nodeName == "Wrapper"

    /**
     * The first Linear creative of this response, or null when it has none.
     */
    fun currentDocument(): VastLinear? = NodeWrapperProvider(this).invoke()

    /**
     * The OM verification scripts, from AdVerifications (VAST 4.1) or the AdVerifications
     * extension (VAST 3 and 4.0). Verifications without a JavaScriptResource are left out.
     */
    fun verifications(): List<VerificationEntry> =
        (XmlUtils.selectNodes(root, "AdVerifications/Verification") +
            XmlUtils.selectNodes(root, "Extensions/Extension/AdVerifications/Verification"))
            .mapNotNull { verification ->
                val url = verification.getElementText("JavaScriptResource") ?: return@mapNotNull null
                VerificationEntry(
                    (verification as Element).getAttribute("vendor"),
                    url,
                    verification.getElementText("VerificationParameters"),
                )
            }
}

/**
 * A Linear creative: its duration, media files and click-through.
 */
class VastLinear(node: Node) : XmlNodeWrapper(node) {
    val duration: Lazy<Any?> = lazy(DurationParser(node))
    @Suppress("UNCHECKED_CAST")
    val items: Lazy<List<*>> = lazy(MediaFilesQuery(node) as () -> List<*>)
}
