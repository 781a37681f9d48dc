package io.privonor.wave

/** Reads the ad response out of a load config's extras. */
object AdResponseParser {
    /** The extras key of the ad response. */
    const val AD_RESPONSE = "ad_response"

    /** The ad the config's response names, or null when the extras hold no response. */
    @JvmStatic
    fun parse(config: ResponseLoadConfig): AdEvent? = config.extras[AD_RESPONSE]?.takeIf { it.isNotEmpty() }?.let(::AdEvent)
}
