package io.privonor.wave

/**
 * An OM verification script of a VAST ad: the vendor, the script URL and its parameters.
 */
class VerificationEntry(
    @JvmField val vendorKey: String,
    @JvmField val url: String,
    @JvmField val params: String?,
)
