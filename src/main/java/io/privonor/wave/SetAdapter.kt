package io.privonor.wave

/** A [ListValueAdapter] that reads into a LinkedHashSet. */
internal class SetAdapter(elementAdapter: JsonAdapter<Any?>) : ListValueAdapter(elementAdapter) {
    override fun newCollection(): MutableCollection<Any?> = LinkedHashSet()
}
