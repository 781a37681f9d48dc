package io.privonor.wave

/** The billing library's major version, in the ranges the billing detection tells apart. */
enum class BillingLibraryVersion {
    NONE,
    V1_V4,
    V5_V7,
    V8_PLUS
}
