package io.belriza.ads

import io.belriza.events.Money

/**
 * Represents a single ad impression.
 *
 * @property unit name of ad unit. See [AdUnit] for predefined units
 * @property sdkName name of the advertising SDK that served the ad
 * @property network name of the ad network that served the ad
 * @property placement name of placement that ad was served from
 * @property testGroup name of A/B test group
 * @property segmentName user segment name
 * @property instanceName instance name
 * @property bundleId bundle id of the app that published the ad
 * @property revenue revenue of the impression
 * @property state state of the impression, see [AdImpressionState]
 */
public data class AdImpression(
        val unit: String,
        val sdkName: String,
        var network: String? = null,
        var placement: String? = null,
        var testGroup: String? = null,
        var segmentName: String? = null,
        var instanceName: String? = null,
        var bundleId: String? = null,
        var revenue: Money? = null,
        val state: AdImpressionState? = null
) {
    /**
     * Represents a single ad impression of one of the predefined ad units.
     *
     * @param unit predefined ad unit, its encoded name is used as the unit name
     * @param sdkName name of the advertising SDK that served the ad
     * @param network name of the ad network that served the ad
     * @param placement name of placement that ad was served from
     * @param testGroup name of A/B test group
     * @param segmentName user segment name
     * @param instanceName instance name
     * @param bundleId bundle id of the app that published the ad
     * @param revenue revenue of the impression
     * @param state state of the impression, see [AdImpressionState]
     */
    public constructor(
            unit: AdUnit,
            sdkName: String,
            network: String? = null,
            placement: String? = null,
            testGroup: String? = null,
            segmentName: String? = null,
            instanceName: String? = null,
            bundleId: String? = null,
            revenue: Money? = null,
            state: AdImpressionState? = null
    ) : this(
            unit.encodedName, sdkName, network, placement, testGroup, segmentName,
            instanceName, bundleId, revenue, state
    )
}
