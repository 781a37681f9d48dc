package io.belriza

/** Maps a future's value to another value. */
fun interface L1<in A, out B> {
    fun transform(value: A?): B
}
