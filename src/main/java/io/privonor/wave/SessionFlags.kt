package io.privonor.wave

/**
 * Which feature groups of one motion window carry data.
 */
class SessionFlags(
    val accelerometerEnabled: Boolean = false,
    val gyroscopeEnabled: Boolean = false,
    val rotationEnabled: Boolean = false,
    val gravityEnabled: Boolean = false,
)
