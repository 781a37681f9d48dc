/*
 * Forwards ad lifecycle and video playback events to an Open Measurement ad session. bindSession
 * stores the session and creates its AdEvents, plus MediaEvents when asked. dispatch then routes
 * each tagged action to those objects, sending TimestampedResult values through handleMediaEvent.
 * The three session fields are shared state: a DefaultSource action finishes the session and
 * clears them, and after that every event is skipped until bindSession runs again. bindSession and
 * dispatch catch exceptions and log them under LogTag.OM with a copy of the details pairs instead
 * of throwing.
 */
package io.privonor.wave;

import com.iab.omid.library.adjoeio.adsession.AdEvents;
import com.iab.omid.library.adjoeio.adsession.AdSession;
import com.iab.omid.library.adjoeio.adsession.media.InteractionType;
import com.iab.omid.library.adjoeio.adsession.media.MediaEvents;
import com.iab.omid.library.adjoeio.adsession.media.Position;
import com.iab.omid.library.adjoeio.adsession.media.VastProperties;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;

public final class OmTracker {
    /**
     * Context pairs attached to every error log entry; each logging path works on a copy and never
     * modifies this array.
     */
    public final Pair[] details;
    /**
     * Null until bindSession runs and null again after a DefaultSource action; adEvents and
     * mediaEvents follow the same lifecycle.
     */
    public AdSession adSession;
    public AdEvents adEvents;
    public MediaEvents mediaEvents;
    public OmTracker(Pair[] details) {
        this.details = details;
    }
    /**
     * dispatch and handleMediaEvent send nothing until this has set adEvents and mediaEvents. When
     * withMedia is false, mediaEvents is left untouched, so a value from an earlier binding stays
     * in place.
     */
    public final void bindSession(AdSession adSession, boolean withMedia) {
        ThreadGuard.checkMainThread();
        // The details copy is taken before the try so the catch block can attach it to the log
        // entry.
        Pair[] pairs = new Pair[this.details.length];
        System.arraycopy(this.details, 0, pairs, 0, this.details.length);
        try {
            // Assigned first, so if createAdEvents throws, adSession already refers to the new
            // session while adEvents and mediaEvents keep their earlier values.
            this.adSession = adSession;
            this.adEvents = AdEvents
                    .createAdEvents(adSession);
            if (withMedia) {
                this.mediaEvents = MediaEvents
                        .createMediaEvents(adSession);
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the caller gets no signal that binding
            // failed.
            AppLogger.instance.logError(LogTag.OM, "Failed to update OM ad session", e, Arrays.copyOf(pairs, pairs.length));
        }
    }

    /**
     * Maps the result type to one MediaEvents call; a type not listed below, or any call made
     * while mediaEvents is null, sends nothing.
     */
    public final void handleMediaEvent(TimestampedResult result) {
        if (mediaEvents != null) {
            switch (result
                    .result
                    .type) {
                case VIDEO_START:
                    MediaEvents mediaEvents = this.mediaEvents;
                    if (mediaEvents != null) {
                        // Duration is the timestamp as a float, or 1.0f when it is null, and
                        // player volume is fixed at 1.0f; for example, a timestamp of 15000 gives
                        // start(15000.0f, 1.0f).
                        mediaEvents.start(result.timestamp != null ?
                                        (float) result.timestamp.longValue()
                                        : 1.0f,
                                1.0f);
                        return;
                    }
                    return;
                case VIDEO_FIRST_QUARTILE:
                    MediaEvents mediaEvents2 = this.mediaEvents;
                    if (mediaEvents2 != null) {
                        mediaEvents2.firstQuartile();
                        return;
                    }
                    return;
                case VIDEO_HALF:
                    MediaEvents mediaEvents3 = this.mediaEvents;
                    if (mediaEvents3 != null) {
                        mediaEvents3.midpoint();
                        return;
                    }
                    return;
                case VIDEO_THIRD_QUARTILE:
                    MediaEvents mediaEvents4 = this.mediaEvents;
                    if (mediaEvents4 != null) {
                        mediaEvents4.thirdQuartile();
                        return;
                    }
                    return;
                case VIDEO_MUTE:
                    MediaEvents mediaEvents5 = this.mediaEvents;
                    if (mediaEvents5 != null) {
                        // Mute and unmute are reported as volume changes to 0.0f and 1.0f rather
                        // than as separate events.
                        mediaEvents5.volumeChange(0.0f);
                        return;
                    }
                    return;
                case VIDEO_COMPLETE:
                    MediaEvents mediaEvents6 = this.mediaEvents;
                    if (mediaEvents6 != null) {
                        mediaEvents6.complete();
                        return;
                    }
                    return;
                case VIDEO_UNMUTE:
                    MediaEvents mediaEvents7 = this.mediaEvents;
                    if (mediaEvents7 != null) {
                        mediaEvents7.volumeChange(1.0f);
                        return;
                    }
                    return;
                case PAUSE:
                    MediaEvents mediaEvents8 = this.mediaEvents;
                    if (mediaEvents8 != null) {
                        mediaEvents8.pause();
                        return;
                    }
                    return;
                case RESUME:
                    MediaEvents mediaEvents9 = this.mediaEvents;
                    if (mediaEvents9 != null) {
                        mediaEvents9.resume();
                        return;
                    }
                    return;
                case CLICK:
                    ClickState clickState = result
                            .result
                            .info
                            .clickState;
                    // A missing clickState or location yields null, which the switch below turns
                    // into -1 and so into the default branch, reporting nothing.
                    AdFormat location = clickState != null ? clickState.getClickLocation() :
                            null;
                    // The mapping table converts the AdFormat ordinal into the case numbers below:
                    // 1 reports a skip, 2 and 3 report a click interaction, and any other value is
                    // ignored.
                    switch (location == null ? -1 : EnumMappings.$SwitchMap$io$privonor$wave$AdFormat[location.ordinal()]) {
                        case 1:
                            MediaEvents mediaEvents11 = this.mediaEvents;
                            if (mediaEvents11 != null) {
                                mediaEvents11.skipped();
                                return;
                            }
                            return;
                        case 2:
                        case 3:
                            MediaEvents mediaEvents12 = this.mediaEvents;
                            if (mediaEvents12 != null) {
                                mediaEvents12.adUserInteraction(InteractionType.CLICK);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Actions are handled in argument order, each inside its own try block, so a failing action is
     * logged and the rest still run. The instanceof chain is tested in the order shown and the
     * first match wins; an action matching none of the types is ignored.
     */
    public final void dispatch(Tagged... actions) {
        Iterable iterable = ArraysKt.asList(actions);
        ThreadGuard.checkMainThread();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Tagged action = (Tagged) it.next();
            // Built before the try so the catch block can name the failing action's class in the
            // log.
            String message = "Failed to trigger OM action " + Reflection.getOrCreateKotlinClass(action.getClass())
                    .getSimpleName();
            Pair[] pairs = new Pair[this.details.length];
            System.arraycopy(this.details, 0, pairs, 0, this.details.length);
            try {
                if (action instanceof TimestampedResult) {
                    handleMediaEvent((TimestampedResult) action);
                } else if (action instanceof LoadedMediaAction) {
                    boolean rewarded = ((LoadedMediaAction) action)
                            .rewarded;
                    long skipOffset = ((LoadedMediaAction) action)
                            .skipOffset;
                    // Rewarded media is declared non-skippable and skipOffset is ignored;
                    // otherwise skipOffset is passed as the skip point. Both variants use autoplay
                    // true and a standalone position.
                    VastProperties vastProperties
                            = rewarded ?
                            VastProperties.createVastPropertiesForNonSkippableMedia(true,
                                    Position.STANDALONE) :
                            VastProperties
                                    .createVastPropertiesForSkippableMedia(skipOffset, true,
                                            Position.STANDALONE);
                    AdEvents adEvents2 = adEvents;
                    if (adEvents2 != null) {
                        adEvents2.loaded(vastProperties);
                    }
                } else if (action instanceof DefaultSource) {
                    // Finishes the session, then clears all three fields so later events become
                    // no-ops; if finish throws, the clearing below is skipped and the fields keep
                    // their values.
                    AdSession adSession2 = adSession;
                    if (adSession2 != null) {
                        adSession2.finish();
                    }
                    adSession = null;
                    adEvents = null;
                    mediaEvents = null;
                } else if (action instanceof ImpressionAction) {
                    AdEvents adEvents3 = adEvents;
                    if (adEvents3 != null) {
                        adEvents3.impressionOccurred();
                    }
                } else if (action instanceof LoadedAdAction) {
                    AdEvents adEvents4 = adEvents;
                    if (adEvents4 != null) {
                        // Unlike the LoadedMediaAction branch, this sends the loaded event with no
                        // VAST properties.
                        adEvents4.loaded();
                    }
                }
                Unit unit = Unit.INSTANCE;
            } catch (Exception e) {
                AppLogger.instance.logError(LogTag.OM, message, e, Arrays.copyOf(pairs, pairs.length));
            }
        }
    }
}
