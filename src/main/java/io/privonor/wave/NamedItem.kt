package io.privonor.wave

/** A named value, handed on as a (name, value) pair. */
interface NamedItem {
    fun name(): String?

    val value: Any?
}
