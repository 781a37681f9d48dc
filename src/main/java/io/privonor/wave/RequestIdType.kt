package io.privonor.wave

/**
 * Log key of a request id. Every RequestIdType equals every other.
 */
object RequestIdType : NamedEnum("RequestId") {
    override fun toString(): String = "RequestId"
}
