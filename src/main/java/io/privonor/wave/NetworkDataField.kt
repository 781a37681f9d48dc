package io.privonor.wave

/** The network-side values of a waterfall that the config lets an impression report. */
enum class NetworkDataField {
    MC,
    BR,
    BC,
}
