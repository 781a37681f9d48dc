/*
 * Models a VAST video ad on top of BaseAd, adding a VAST config, tracking events and media files,
 * and always passing AdMarkupType.VAST to the base. omEnabled is fixed at construction from
 * whether the tracking events list any friendly obstructions. The creative field is not final and
 * can be replaced after construction. onPrepared releases the media resources held in the start
 * event group and checks which click-event companions implement ClickTrackable.
 */
package io.privonor.wave;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class VastAd extends BaseAd {
    public final VastConfig vastConfig;
    public final TrackingEvents trackingEvents;
    public final MediaFiles mediaFiles;
    /** Whether the ad is measured through Open Measurement: it has verification scripts. */
    public final boolean omEnabled;
    /** How the call-to-action comes on screen. */
    public CtaCreative creative = new CtaCreative();

    public VastAd(String id, AdType type, String campaignId, String requestToken, AdRequest request, AdPlacement placement, ArrayList items, AdMetadata metadata, BooleanPair hashesCheckBox, boolean isExpired, String clickUrl, String impressionUrl, LinkedHashMap alternativeCtas, List viewTimeTracking, String vastXml, boolean enableCloseButton, CreativeSettings creativeInfo, AdTiming timing, VastConfig vastConfig, Float skipOffset, Integer campaignLabel, TrackingEvents trackingEvents, MediaFiles mediaFiles) {
        // Several arguments reach the base in a different order from this constructor's
        // parameters. For example, alternativeCtas comes before clickUrl, campaignLabel before
        // skipOffset, and timing before creativeInfo, so reorder with care.
        super(id, type, campaignId, requestToken, request, placement, items, metadata, hashesCheckBox, isExpired, alternativeCtas, clickUrl, impressionUrl, vastXml, enableCloseButton, campaignLabel, skipOffset, timing, creativeInfo, AdMarkupType.VAST, viewTimeTracking, 0);
        this.vastConfig = vastConfig;
        this.trackingEvents = trackingEvents;
        this.mediaFiles = mediaFiles;
        // trackingEvents and its friendlyObstructions must be non-null, or construction throws
        // NullPointerException. One or more entries makes omEnabled true.
        this.omEnabled = !trackingEvents.friendlyObstructions.isEmpty();
    }

    @Override
    public final void onPrepared() {
        Object clickFirst;
        Object clickSecond;
        AdConfigVideo adConfigVideo;
        AdCreative adCreative;
        CreativeSettings creativeInfo = this.creativeInfo;
        // Each link from creativeInfo through video to creative is checked before the next is
        // read, so any missing link skips the block.
        if (creativeInfo != null && (adConfigVideo = creativeInfo.video) != null && (adCreative = adConfigVideo.creative) != null) {
            EventUrls eventUrls = adCreative.eventUrls;
        }
        // Release both resources held by the start events
        EventGroup startEvents = this.trackingEvents.startEvents;
        // Each slot is cast to AdMediaResource, so a non-null value of another type throws
        // ClassCastException. A null slot is skipped without a release.
        AdMediaResource firstResource = (AdMediaResource) startEvents.first;
        if (firstResource != null) {
            firstResource.release();
        }
        AdMediaResource secondResource = (AdMediaResource) startEvents.second;
        if (secondResource != null) {
            secondResource.release();
        }
        EventGroup clickEvents = this.trackingEvents.clickEvents;
        // A companion counts as click-trackable only when it implements ClickTrackable; otherwise
        // clickFirst is set to null.
        if (((CompanionData) clickEvents.first) != null) {
            CompanionData firstCompanion = (CompanionData) clickEvents.first;
            if (firstCompanion instanceof ClickTrackable) {
                clickFirst = firstCompanion;
            } else {
                clickFirst = null;
            }
            ClickTrackable clickTrackable = (ClickTrackable) clickFirst;
            if (clickTrackable != null) {
                EventUrls clickEventUrls = clickTrackable.eventUrls;
            }
        }

        // The second click companion goes through the same ClickTrackable check as the first.
        if (((CompanionData) clickEvents.second) != null) {
            CompanionData secondCompanion = (CompanionData) clickEvents.second;
            if (secondCompanion instanceof ClickTrackable) {
                clickSecond = (ClickTrackable) secondCompanion;
            } else {
                clickSecond = null;
            }
        }

    }
}
