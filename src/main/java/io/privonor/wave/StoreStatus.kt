package io.privonor.wave

/**
 * The state of the app store on the device, as the store resolver finds it; the device info sends
 * it as [AndroidExtEnum].
 */
enum class StoreStatus {
    UNKNOWN,
    LAUNCHABLE,
    UPDATING,
    NOT_INSTALLED,
    DISABLED,
    NO_HANDLER,
    ALTERNATIVE_STORE,
}
