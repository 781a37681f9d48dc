package io.privonor.wave;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class MraidAd extends BaseAd {
    /**
     * The format is fixed to MRAID. The superclass takes the arguments in a different order:
     * trackers goes near the end, markup moves forward, campaignLabel and price come before
     * adTiming, and creativeInfo follows adTiming.
     */
    public MraidAd(String id, AdType adType, String placementId, String campaignId, AdRequest adRequest, AdPlacement adPlacement, ArrayList storePlacements, AdMetadata adMetadata, BooleanPair booleanPair, boolean isExpired, LinkedHashMap extras, String clickUrl, String impressionUrl, List trackers, String markup, boolean enableCloseButton, CreativeSettings creativeInfo, AdTiming adTiming, Integer campaignLabel, Float price) {
        super(id, adType, placementId, campaignId, adRequest, adPlacement, storePlacements, adMetadata, booleanPair, isExpired, extras, clickUrl, impressionUrl, markup, enableCloseButton, campaignLabel, price, adTiming, creativeInfo, AdMarkupType.MRAID, trackers, 0);
    }
}
