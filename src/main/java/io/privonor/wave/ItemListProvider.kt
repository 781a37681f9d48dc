/*
 * Returns the current document's items, or an empty list when the document or its items are null.
 */
package io.privonor.wave

import kotlin.jvm.internal.Lambda

class ItemListProvider(private val source: XmlDocumentHolder) : Lambda<List<*>>(0), Function0<List<*>> {
    override fun invoke(): List<*> = source.currentDocument()?.items?.value ?: emptyList<Any?>()
}
