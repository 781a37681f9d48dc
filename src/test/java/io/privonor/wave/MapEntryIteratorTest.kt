package io.privonor.wave

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class MapEntryIteratorTest {
    private fun mapOf(vararg keys: String) = EntryMap().apply {
        // Each node links itself in before the header, so the list runs in the order added.
        keys.forEach { HashMapEntry(null, it, it.hashCode(), header, header.prev) }
    }

    @Test
    fun visitsEntriesInReverseListOrderAndEndsAtTheHeader() {
        val iterator = MapEntryIterator(mapOf("a", "b", "c"))
        assertEquals(listOf("c", "b", "a"), List(3) { iterator.next().key })
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
    }

    @Test
    fun removalThroughOneIteratorFailsTheOthersFast() {
        val map = mapOf("a", "b")
        val remover = MapEntryIterator(map)
        val other = MapEntryIterator(map)
        remover.next()
        remover.remove()
        assertThrows(ConcurrentModificationException::class.java) { other.next() }
        assertEquals("a", remover.next().key)
        remover.remove()
        assertThrows(IllegalStateException::class.java) { remover.remove() }
        assertFalse(MapEntryIterator(map).hasNext())
    }
}
