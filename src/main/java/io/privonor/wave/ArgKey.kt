package io.privonor.wave

/**
 * Log keys of an ad's own data. The object itself (also reached as [instance]) keys the ad, its id
 * or its markup; the members key the urls and event id logged with it.
 */
object ArgKey : NamedEnum("Ad") {
    override fun toString(): String = name

    @JvmField
    val instance: ArgKey = this

    @JvmField
    val url: NamedEnum = UrlKind.instance

    @JvmField
    val resourceUrl: NamedEnum = LogKey("ResourceUrl")

    @JvmField
    val adUrl: NamedEnum = LogKey("AdUrl")

    @JvmField
    val eventId: NamedEnum = LogKey("EventId")
}

/** A log key that prints as its name; the companion holds the keys logged on their own. */
class LogKey(name: String) : NamedEnum(name) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val clickId: NamedEnum = LogKey("ClickId")

        @JvmField
        val UrlKind: NamedEnum = io.privonor.wave.UrlKind.instance
    }
}
