package io.privonor.wave

/** A shown ad handed to a request: its network, format, info and the request's id. */
class AdLoadResult(
    @JvmField val network: PlacementKind,
    @JvmField val format: MediatedAdFormat,
    @JvmField val adInfo: MediatedAdInfo,
    @JvmField val requestId: String,
)
