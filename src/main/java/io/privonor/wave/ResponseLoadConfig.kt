package io.privonor.wave

/** A load config whose extras carry the ad response of the bid that won (the ad token). */
class ResponseLoadConfig(@JvmField val extras: Map<String, String>) : LoadConfig
