/*
 * Each entry carries its key, hash and mutable value, plus link fields that place it among other
 * entries. The no-argument constructor makes a self-linked header with a null key and hash -1. The
 * other constructor splices a new entry between the given prev and next. Equality and hashing
 * follow the Map.Entry contract on key and value only.
 */
package io.privonor.wave

/**
 * Map entry that is also a node of a circular doubly linked list.
 */
class HashMapEntry : MutableMap.MutableEntry<Any?, Any?> {
    @JvmField
    var parent: HashMapEntry? = null
    @JvmField
    var left: HashMapEntry? = null
    @JvmField
    var right: HashMapEntry? = null

    /** Links to next and previous in the entry list  */
    @JvmField
    var next: HashMapEntry
    @JvmField
    var prev: HashMapEntry

    /** The entry's hash, key and value  */
    @JvmField
    val entryKey: Any?
    @JvmField
    var entryValue: Any? = null
    @JvmField
    val hash: Int

    @JvmField
    var height = 0

    override val key: Any?
        get() = entryKey

    override val value: Any?
        get() = entryValue

    constructor() {
        entryKey = null
        hash = -1
        next = this
        prev = this
    }

    /**
     * prev and next should be adjacent, with prev.next equal to next. For example, passing the
     * header h as both on an empty ring leaves h.next and h.prev pointing at the new entry.
     */
    constructor(parent: HashMapEntry?, key: Any?, hash: Int, next: HashMapEntry, prev: HashMapEntry) {
        this.parent = parent
        this.entryKey = key
        this.hash = hash
        height = 1
        this.next = next
        this.prev = prev
        prev.next = this
        next.prev = this
    }

    override fun equals(other: Any?): Boolean {
        return (other is Map.Entry<*, *> &&
            key == other.key &&
            value == other.value)
    }

    override fun hashCode(): Int {
        // The stored hash is not used here; key "a" with a null value hashes to "a".hashCode() xor
        // 0.
        return (key?.hashCode() ?: 0) xor
            (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "$key=$value"
    }

    /**
     * Only the value changes; key and hash stay fixed.
     */
    override fun setValue(newValue: Any?): Any? {
        val oldValue = entryValue
        entryValue = newValue
        return oldValue
    }
}
