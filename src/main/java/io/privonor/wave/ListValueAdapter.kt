/*
 * Maps a JSON array to a collection and back, passing every element, null included, to one element
 * adapter. Subclasses can override newCollection to read into another kind of collection.
 */
package io.privonor.wave

/** Reads and writes a JSON array with the element adapter; reads into an ArrayList. */
internal open class ListValueAdapter(
    private val elementAdapter: JsonAdapter<Any?>,
) : JsonAdapter<MutableCollection<Any?>>() {
    open fun newCollection(): MutableCollection<Any?> = ArrayList()

    override fun fromJson(reader: JsonInput): MutableCollection<Any?> {
        val result = newCollection()
        reader.beginArray()
        // Elements are read until hasNext reports the end, so an empty array gives an empty
        // collection.
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader))
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonOutput, value: MutableCollection<Any?>) {
        writer.beginArray()
        for (element in value) {
            elementAdapter.toJson(writer, element)
        }
        writer.endArray()
    }

    override fun toString(): String = "$elementAdapter.collection()"
}
