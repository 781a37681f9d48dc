package io.privonor.wave

/**
 * The SDK's loaded ads by ad id (the ad screen's repository) and the web sessions built for them.
 * Its ads state is that live map, so it always tells what is held now.
 */
class DeviceRepository(@JvmField val store: AdRepository, val sessionCache: SessionCache) : ServingStateHolder {
    override val adsState: Lazy<Map<String, BaseAd>> = lazyOf(store.ads)
}
