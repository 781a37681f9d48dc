package io.privonor.wave

/**
 * The event context sent with each SDK log line, built once on first use.
 */
class Config {
    @JvmField
    val commonInfo: Lazy<CommonInfo> = lazy { CommonInfo() }
}
