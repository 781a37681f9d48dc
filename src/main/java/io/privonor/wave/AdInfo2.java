package io.privonor.wave;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * What the backend said about one ad: its ids, format, the request it answered, its store
 * references, app metadata, extras and the urls and markup it is shown and tracked with.
 */
public class AdInfo2 {
    public final String id;
    public final AdType adType;
    public final String placementId;
    public final String campaignId;
    public final AdRequest request;
    public final AdPlacement storeRef;
    public final ArrayList storePlacements;
    public final AdMetadata metadata;
    public final BooleanPair pair;
    public final LinkedHashMap extras;
    public final boolean isExpired;
    public final String clickUrl;
    public final String impressionUrl;
    public final String markup;
    public final boolean enableCloseButton;
    public final Integer campaignLabel;

    public AdInfo2(String id, AdType adType, String placementId, String campaignId, AdRequest request,
                   AdPlacement storeRef, ArrayList storePlacements, AdMetadata metadata, BooleanPair pair,
                   LinkedHashMap extras, boolean isExpired, String clickUrl, String impressionUrl,
                   String markup, boolean enableCloseButton, Integer campaignLabel) {
        this.id = id;
        this.adType = adType;
        this.placementId = placementId;
        this.campaignId = campaignId;
        this.request = request;
        this.storeRef = storeRef;
        this.storePlacements = storePlacements;
        this.metadata = metadata;
        this.pair = pair;
        this.extras = extras;
        this.isExpired = isExpired;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
        this.markup = markup;
        this.enableCloseButton = enableCloseButton;
        this.campaignLabel = campaignLabel;
    }

    /** The pairs that identify this ad in log lines: its id, format, request id and auction id. */
    public Pair[] extraPairs() {
        return new Pair[]{
                TuplesKt.to(ArgKey.instance, id),
                TuplesKt.to(AdFormatKind.instance, adType),
                TuplesKt.to(RequestIdType.INSTANCE, request != null ? request.requestId : null),
                TuplesKt.to(AuctionIdType.INSTANCE, request != null ? request.bidId : null)
        };
    }
}
