package io.privonor.wave

/**
 * A map whose entries are [HashMapEntry] nodes of a circular doubly linked list closed by
 * [header]; [modCount] counts its structural changes, so its iterators can fail fast.
 */
internal class EntryMap {
    @JvmField
    val header = HashMapEntry()

    @JvmField
    var modCount = 0
}
