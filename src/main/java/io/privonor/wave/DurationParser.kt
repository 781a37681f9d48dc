/*
 * On each call, returns what XmlUtils reads from the node's Duration child, or null when that
 * child is absent.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda
import org.w3c.dom.Node

class DurationParser(@JvmField val node: Node) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val childElementByName = XmlUtils.findChild(node, "Duration")
        return if (childElementByName == null) null else XmlUtils.readValue(childElementByName)
    }
}
