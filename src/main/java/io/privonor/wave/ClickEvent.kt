package io.privonor.wave

/**
 * What an ad's click listeners (AdEventSource.clickListeners) hear of its S2S click: the URL the
 * click leads to and the click's id, both null when the click could not be sent.
 */
class ClickEvent(@JvmField val url: String?, @JvmField val clickId: String?)
