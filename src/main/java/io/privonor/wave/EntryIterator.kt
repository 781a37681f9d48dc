package io.privonor.wave

/**
 * Base of the iterators over an [EntryMap]'s list: it starts at the last entry, as
 * [MapEntryIterator] walks the prev links, and the header ends it.
 */
internal abstract class EntryIterator(@JvmField val map: EntryMap) {
    @JvmField
    var nextEntry: HashMapEntry = map.header.prev

    @JvmField
    var lastReturned: HashMapEntry? = null

    @JvmField
    var expectedModCount = map.modCount

    fun hasNext(): Boolean = nextEntry !== map.header

    /** Unlinks the entry last returned from the map's list; the map's change count moves on. */
    fun remove() {
        val e = checkNotNull(lastReturned)
        e.prev.next = e.next
        e.next.prev = e.prev
        lastReturned = null
        expectedModCount = ++map.modCount
    }
}
