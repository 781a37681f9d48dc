/*
 * Turns a MediatedAdInfo into an ordered list of named query parameters, adding each field only
 * when it is set and combining the coordinate pair and the size pair into single strings.
 */
package io.privonor.wave;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public abstract class QueryParamsBuilder {
    /**
     * Builds (key, value) pairs in a fixed order. Null fields are skipped, so an MediatedAdInfo with
     * every field null gives an empty list.
     */
    public static final List<kotlin.Pair<String, Object>> buildQueryParams(MediatedAdInfo adInfo) {
        // This is Kotlin's list builder; build returns a read-only list, so callers can't add to
        // the result.
        List params = CollectionsKt.createListBuilder();

        // adInfo must be non-null. Most values go in as the field's own object rather than a
        // string; only the enum names and the two combined entries below are turned into text.
        if (adInfo.appId != null) params.add(TuplesKt.to("AppId", adInfo.appId));
        if (adInfo.placement != null) params.add(TuplesKt.to("PlacementId", adInfo.placement));
        if (adInfo.adUnitId != null) params.add(TuplesKt.to("AdUnitId", adInfo.adUnitId));
        if (adInfo.requestId != null) params.add(TuplesKt.to("RequestId", adInfo.requestId));
        if (adInfo.sessionId != null) params.add(TuplesKt.to("SessionId", adInfo.sessionId));
        if (adInfo.userId != null) params.add(TuplesKt.to("UserId", adInfo.userId));
        if (adInfo.deviceId != null) params.add(TuplesKt.to("DeviceId", adInfo.deviceId));
        if (adInfo.network != null) params.add(TuplesKt.to("AdFormat", adInfo.network.name()));
        if (adInfo.bidId != null) params.add(TuplesKt.to("BidId", adInfo.bidId));
        if (adInfo.creativeId != null) params.add(TuplesKt.to("CreativeId", adInfo.creativeId));
        if (adInfo.campaignId != null) params.add(TuplesKt.to("CampaignId", adInfo.campaignId));

        // Position needs both coordinates, and with only one of them set the entry is left out
        // entirely. For x=10 and y=20 the value is "10,20".
        if (adInfo.x != null && adInfo.y != null)
            params.add(TuplesKt.to("Position", adInfo.x + "," + adInfo.y));

        // Size follows the same rule: width 320 and height 50 give "320x50".
        if (adInfo.width != null && adInfo.height != null)
            params.add(TuplesKt.to("Size", adInfo.width + "x" + adInfo.height));

        // Enum fields contribute their constant name through name(), as AdFormat does above.
        if (adInfo.contentType != null) params.add(TuplesKt.to("ViewMode", adInfo.contentType.name()));

        return CollectionsKt.build(params);
    }
}
