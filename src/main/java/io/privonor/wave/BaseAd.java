package io.privonor.wave;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;

/**
 * An ad that adds price, bid, creative and extra data to the fields held by AdInfo2.
 */
public abstract class BaseAd extends AdInfo2 {
    public final Float price;
    public final AdTiming bidInfo;
    public final CreativeSettings creativeInfo;
    public final AdMarkupType extraData;
    public final List trackers;
    public final boolean isRewarded;
    /** Set when a click on the shown ad must not open its URL. */
    public boolean clicksDisabled;

    public BaseAd(String str, AdType adType, String str2, String str3, AdRequest adRequest, AdPlacement adPlacement, ArrayList arrayList, AdMetadata adMetadata, BooleanPair booleanPair, boolean z, LinkedHashMap linkedHashMap, String str4, String str5, String str6, boolean z2, Integer num, Float f, AdTiming adTiming, CreativeSettings adConfig3, AdMarkupType adConfig4, List list) {
        // The parent takes the map before the boolean, so z and linkedHashMap swap places in this
        // call.
        super(str, adType, str2, str3, adRequest, adPlacement, arrayList, adMetadata, booleanPair, linkedHashMap, z, str4, str5, str6, z2, num);
        this.price = f;
        this.bidInfo = adTiming;
        this.creativeInfo = adConfig3;
        this.extraData = adConfig4;
        this.trackers = list;
        // Fixed at construction. It is true only for VIDEO_REWARDED.
        this.isRewarded = adType == AdType.VIDEO_REWARDED;
    }

    /**
     * The trailing int is ignored. This constructor only forwards to the main one.
     */
    public BaseAd(String str, AdType adType, String str2, String str3, AdRequest adRequest, AdPlacement adPlacement, ArrayList arrayList, AdMetadata adMetadata, BooleanPair booleanPair, boolean z, LinkedHashMap linkedHashMap, String str4, String str5, String str6, boolean z2, Integer num, Float f, AdTiming adTiming, CreativeSettings adConfig3, AdMarkupType adConfig4, List list, int i) {
        this(str, adType, str2, str3, adRequest, adPlacement, arrayList, adMetadata, booleanPair, z, linkedHashMap, str4, str5, str6, z2, num, f, adTiming, adConfig3, adConfig4, list);
    }

    @Override
    public final Pair[] extraPairs() {
        // Appends extraData under AdKeys.EXTRA_DATA after the parent's pairs. The pair is added
        // even when extraData is null.
        return ArraysKt.plus(super.extraPairs(), new Pair[]{TuplesKt.to(AdKeys.EXTRA_DATA, this.extraData)});
    }

    public void onPrepared() {
    }
}
