/*
 * Form factor that DeviceInfo.getDeviceType reports.
 */
package io.belriza.billing

enum class DeviceType {
    PHONE,
    TABLET,
}
