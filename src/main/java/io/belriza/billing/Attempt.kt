package io.belriza.billing

/** The connection type of the active network. */
enum class Attempt {
    UNKNOWN,
    OFFLINE,
    WIFI,
    BLUETOOTH,
    ETHERNET,
    VPN,
    CELLULAR_2G,
    CELLULAR_3G,
    CELLULAR_4G,
    CELLULAR_5G,
    CELLULAR_UNKNOWN,
}
