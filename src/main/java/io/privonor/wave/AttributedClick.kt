package io.privonor.wave

/** A click on a mediated ad: its network, format, the ad, and the click's value (the event id). */
class AttributedClick(
    @JvmField val placementKind: PlacementKind,
    @JvmField val format: MediatedAdFormat,
    @JvmField val adInfo: MediatedAdInfo,
    @JvmField val value: String,
)
