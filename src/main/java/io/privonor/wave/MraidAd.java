package io.privonor.wave;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class MraidAd extends BaseAd {
    /**
     * The format is fixed to MRAID. The superclass takes the arguments in a different order: list
     * goes near the end, str6 moves forward, num and f come before adTiming, and adConfig3 follows
     * adTiming.
     */
    public MraidAd(String str, AdType adType, String str2, String str3, AdRequest adRequest, AdPlacement adPlacement, ArrayList arrayList, AdMetadata adMetadata, BooleanPair booleanPair, boolean z, LinkedHashMap linkedHashMap, String str4, String str5, List list, String str6, boolean z2, CreativeSettings adConfig3, AdTiming adTiming, Integer num, Float f) {
        super(str, adType, str2, str3, adRequest, adPlacement, arrayList, adMetadata, booleanPair, z, linkedHashMap, str4, str5, str6, z2, num, f, adTiming, adConfig3, AdMarkupType.MRAID, list, 0);
    }
}
