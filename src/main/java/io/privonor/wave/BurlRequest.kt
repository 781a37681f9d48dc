package io.privonor.wave

/** A billing notice (BURL) for an ad: [info] names the auction the ad won. */
class BurlRequest(@JvmField val info: Info) {
    class Info(@JvmField val details: Details)

    class Details(@JvmField val auctionId: String)
}
