package io.privonor.wave

/**
 * The context each SDK log line and external event carries, built once on first use.
 */
class Config {
    @JvmField
    val commonInfo: Lazy<CommonInfo> = lazy { CommonInfo() }
}
