/*
 * Read-only queries for device, app, network and locale details. Most answers are nullable, while
 * the network type, device type and display size always have a value, and the Android id falls
 * back to the given default.
 */
package io.belriza.billing

import android.graphics.Point
import io.belriza.ApplicationVersion

/** Device, app, network and locale details sent with requests. */
interface DeviceInfo {
    fun getBuildId(): String?
    fun getArchitecture(): String?
    fun getAndroidIdOrDefault(default: String): String
    fun getNetworkType(): Attempt
    fun getPackageName2(): String?
    fun getAppLabel(): String?
    fun getOsName(): String?
    fun getOsVersion(): String?
    fun getAppVersion(): ApplicationVersion?
    fun getDeviceName(): String?
    fun getProductName(): String?
    fun getDeviceType(): DeviceType
    fun getModel(): String?
    fun getLanguage2(): String?
    fun getCountryCode(): String?
    fun getDisplaySize(): Point
}
