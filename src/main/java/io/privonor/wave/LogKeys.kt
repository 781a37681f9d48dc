package io.privonor.wave

/** Log keys of the events the SDK sends or plays. */
object LogKeys {
    @JvmField
    val EVENT: NamedEnum = LogKey("Event")

    @JvmField
    val eventType: NamedEnum = LogKey("EventType")

    @JvmField
    val key: NamedEnum = LogKey("VideoEvent")
}
