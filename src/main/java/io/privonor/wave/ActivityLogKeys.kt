package io.privonor.wave

/** Log key of a stopped activity's class name. */
object ActivityKeys {
    @JvmField
    val activityName: NamedEnum = LogKey("ActivityName")
}

/** Log key of a resumed activity's class name. */
object LogKey2 {
    @JvmField
    val CLASS_NAME: NamedEnum = LogKey("ClassName")
}
