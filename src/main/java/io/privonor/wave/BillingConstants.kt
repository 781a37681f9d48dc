package io.privonor.wave

/**
 * The encoded names the billing detection looks up by reflection (the billing library's classes,
 * methods and version field, and the version's system property). Like StringConstants, each is
 * decoded with the shared key; the payloads of this build are empty.
 */
internal object BillingConstants {
    @JvmField val classNameValue: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val VERSION_PROPERTY: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val VERSION_CLASS: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val VERSION_FIELD: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val SETUP_FINISHED: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val SERVICE_DISCONNECTED: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val RESPONSE_CODE: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val DEBUG_MESSAGE: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val IN_APP_QUERY: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val SUBS_QUERY: String = StringConstants.decodeBytes(ByteArray(0))
    @JvmField val queryMethod: String = StringConstants.decodeBytes(ByteArray(0))
}
