package io.privonor.wave

/** Sends the impressions of shown ads as iect tracking events; set up once at the start. */
class IectService(@JvmField val source: AdEventSource, @JvmField val tracker: ViewController) {
    @JvmField
    var initialized = false
}
