/*
 * Ad model that adds price, bid timing, creative settings, markup extra data and trackers to what
 * AdInfo2 holds, and works out from the ad type whether the ad is rewarded. extraPairs returns the
 * parent's pairs with the extra data added under AdKeys.EXTRA_DATA, and onPrepared is an empty
 * hook that subclasses can override.
 */
package io.privonor.wave;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;

public abstract class BaseAd extends AdInfo2 {
    public final Float price;
    public final AdTiming bidInfo;
    public final CreativeSettings creativeInfo;
    public final AdMarkupType extraData;
    public final List trackers;
    public final boolean isRewarded;
    /** Set when a click on the shown ad must not open its URL. */
    public boolean clicksDisabled;

    public BaseAd(String id, AdType adType, String placementId, String campaignId, AdRequest request, AdPlacement storeRef, ArrayList storePlacements, AdMetadata metadata, BooleanPair pair, boolean isExpired, LinkedHashMap extras, String clickUrl, String impressionUrl, String markup, boolean enableCloseButton, Integer campaignLabel, Float price, AdTiming bidInfo, CreativeSettings creativeInfo, AdMarkupType extraData, List trackers) {
        // The parent takes the map before the boolean, so isExpired and extras swap places in this
        // call.
        super(id, adType, placementId, campaignId, request, storeRef, storePlacements, metadata, pair, extras, isExpired, clickUrl, impressionUrl, markup, enableCloseButton, campaignLabel);
        this.price = price;
        this.bidInfo = bidInfo;
        this.creativeInfo = creativeInfo;
        this.extraData = extraData;
        this.trackers = trackers;
        // Only AdType.VIDEO_REWARDED makes the ad rewarded; every other ad type gives false.
        this.isRewarded = adType == AdType.VIDEO_REWARDED;
    }

    /**
     * The trailing int is ignored, and every other argument goes unchanged to the main
     * constructor.
     */
    public BaseAd(String id, AdType adType, String placementId, String campaignId, AdRequest request, AdPlacement storeRef, ArrayList storePlacements, AdMetadata metadata, BooleanPair pair, boolean isExpired, LinkedHashMap extras, String clickUrl, String impressionUrl, String markup, boolean enableCloseButton, Integer campaignLabel, Float price, AdTiming bidInfo, CreativeSettings creativeInfo, AdMarkupType extraData, List trackers, int i) {
        this(id, adType, placementId, campaignId, request, storeRef, storePlacements, metadata, pair, isExpired, extras, clickUrl, impressionUrl, markup, enableCloseButton, campaignLabel, price, bidInfo, creativeInfo, extraData, trackers);
    }

    @Override
    public final Pair[] extraPairs() {
        // ArraysKt.plus returns a new array with the parent's pairs first and the extra-data pair
        // last, and the pair is added even when extraData is null.
        return ArraysKt.plus(super.extraPairs(), new Pair[]{TuplesKt.to(AdKeys.EXTRA_DATA, this.extraData)});
    }

    /**
     * Does nothing here.
     */
    public void onPrepared() {
    }
}
