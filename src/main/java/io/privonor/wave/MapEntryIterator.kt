package io.privonor.wave

import java.util.ConcurrentModificationException

internal class MapEntryIterator(map: EntryMap) :
    EntryIterator(map), MutableIterator<MutableMap.MutableEntry<Any, Any>> {

    override operator fun next(): MutableMap.MutableEntry<Any, Any> {
        val e = nextEntry
        // Reaching the header sentinel ends iteration; the modification check runs only after that
        // test.
        if (e === map.header) throw NoSuchElementException()
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        // Advances along prev links, so entries are visited in reverse list order.
        nextEntry = e.prev
        lastReturned = e
        // The list's nodes are the map's entries; null keys and values pass through unchecked.
        @Suppress("UNCHECKED_CAST")
        return e as MutableMap.MutableEntry<Any, Any>
    }
}
