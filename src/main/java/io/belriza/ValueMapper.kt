package io.belriza

/** Maps a future's value to another value. */
fun interface ValueMapper<in A, out B> {
    fun transform(value: A?): B
}
