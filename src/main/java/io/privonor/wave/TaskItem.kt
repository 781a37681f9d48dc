package io.privonor.wave

/**
 * One network and format the Logger tracks: the loader that hooks into the network's SDK, and the
 * session strategy told of the ad it shows ([sink]). The click handler is set once the task is
 * selected.
 */
class TaskItem(
    @JvmField val network: PlacementKind,
    @JvmField val format: MediatedAdFormat,
    @JvmField val loader: SdkLoader,
    @JvmField val sink: AdSessionStrategy,
) {
    @JvmField
    var postClickHandler: PostClickEventHandler? = null
}
