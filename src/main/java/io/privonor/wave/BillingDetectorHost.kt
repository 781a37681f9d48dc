package io.privonor.wave

/**
 * What the billing detection reads: the system property reader. The billing library's version is
 * detected once, when first asked.
 */
class BillingDetectorHost(@JvmField val reader: SystemPropertyReader) {
    @JvmField
    val version: Lazy<BillingLibraryVersion> = lazy(BillingVersionDetector(this))
}
