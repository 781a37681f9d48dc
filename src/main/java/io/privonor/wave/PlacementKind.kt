package io.privonor.wave

/**
 * The mediation networks whose impressions and clicks the Logger tracks: each with its log tag,
 * the type its events carry, and how long a shown ad may be reused (none: no limit).
 */
enum class PlacementKind(@JvmField val logTag: LogTag, @JvmField val eventType: Int, @JvmField val ttlMs: Long? = null) {
    LA(LogTag.LA, 1),
    SI(LogTag.SI, 2),
    PL(LogTag.PL, 3),
}
