package io.privonor.wave

import java.util.concurrent.ConcurrentHashMap

/**
 * The loaded ads the ad screen can show, by ad id.
 */
class AdRepository {
    @JvmField
    val ads: MutableMap<String, BaseAd> = ConcurrentHashMap()
}
