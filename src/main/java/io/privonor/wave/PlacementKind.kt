package io.privonor.wave

/** The mediation networks whose impressions and clicks the Logger tracks, each with its log tag. */
enum class PlacementKind(@JvmField val logTag: LogTag) {
    LA(LogTag.LA),
    SI(LogTag.SI),
    PL(LogTag.PL),
}
