/*
 * Turns the non-null fields of an AdInfo3 into an ordered, read-only list of key/value pairs for a
 * query string. A null field is left out rather than sent empty, and enum fields are sent by their
 * constant name.
 */
package io.privonor.wave;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public abstract class QueryParamsBuilder {
    public static final List buildQueryParams(AdInfo3 adInfo) {
        List params = CollectionsKt.createListBuilder();

        if (adInfo.appId != null) params.add(TuplesKt.to(AppIdParam.key, adInfo.appId));
        if (adInfo.placementId != null) params.add(TuplesKt.to(PlacementIdParam.key, adInfo.placementId));
        if (adInfo.adUnitId != null) params.add(TuplesKt.to(AdUnitIdParam.queryKey, adInfo.adUnitId));
        if (adInfo.requestId != null) params.add(TuplesKt.to(RequestIdParam.queryKey, adInfo.requestId));
        if (adInfo.sessionId != null) params.add(TuplesKt.to(SessionIdParam.queryKey, adInfo.sessionId));
        if (adInfo.userId != null) params.add(TuplesKt.to(UserIdParam.queryKey, adInfo.userId));
        if (adInfo.deviceId != null) params.add(TuplesKt.to(DeviceIdParam.queryKey, adInfo.deviceId));
        if (adInfo.adFormat != null) params.add(TuplesKt.to(AdFormatParam.queryKey, adInfo.adFormat.name()));
        if (adInfo.bidId != null) params.add(TuplesKt.to(BidIdParam.queryKey, adInfo.bidId));
        if (adInfo.creativeId != null) params.add(TuplesKt.to(CreativeIdParam.key, adInfo.creativeId));
        if (adInfo.campaignId != null) params.add(TuplesKt.to(CampaignIdParam.key, adInfo.campaignId));

        // Position is added only when both coordinates exist, joined by a comma: x = 10, y = 20
        // gives "10,20".
        if (adInfo.x != null && adInfo.y != null)
            params.add(TuplesKt.to(PositionParam.key, adInfo.x + "," + adInfo.y));

        // Size likewise needs both values and joins them with an x: width 320, height 50 gives
        // "320x50".
        if (adInfo.width != null && adInfo.height != null)
            params.add(TuplesKt.to(SizeParam.key, adInfo.width + "x" + adInfo.height));

        if (adInfo.viewMode != null) params.add(TuplesKt.to(ViewModeParam.queryKey, adInfo.viewMode.name()));

        // build seals the builder list, so callers get a list they cannot add to.
        return CollectionsKt.build(params);
    }
}
