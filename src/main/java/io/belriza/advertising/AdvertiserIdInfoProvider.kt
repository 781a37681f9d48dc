/*
 * Supplies the device's advertising id details through one property.
 */
package io.belriza.advertising

import io.belriza.attribution.AdvertiserIdInfo

internal interface AdvertiserIdInfoProvider {
    val advertiserIdInfo: AdvertiserIdInfo
}
