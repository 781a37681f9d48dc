package io.privonor.wave

/** State of one Pulse sensor. */
enum class PulseStatus {
    NOT_PRESENT,
    DISABLED,
    FAILED,
    ACTIVE,
}
