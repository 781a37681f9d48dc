package io.privonor.wave

/** The SDK parts whose data the collector scope (consent) may allow or block. */
enum class LogSource {
    PULSE,
    SERVER_LOGS,
    DEVICE,
    DPID,
    DID,
    MAC,
    IDFV,
    MMP,
    SESSION_ID,
    LOGGER,
}
