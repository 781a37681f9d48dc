package io.privonor.wave

/** Reads a network's result value into the ad info it tells of, or the failure to read it. */
fun interface ResponseParser {
    fun parse(value: Any): Result<Any>
}
