package io.privonor.wave

/**
 * The MRAID state the web view reports to the creative through the bridge.
 */
enum class BridgeState(val value: String) {
    DEFAULT("default")
}
