/*
 * Creates, starts and tears down Open Measurement ad sessions for ad views. startMeasurement picks
 * the impression action to report: a media action with a skip offset for native video, or a
 * loaded-ad action otherwise. It then starts an HTML display session at once or posts the native
 * types to StreamTextLoader. startSession builds the session through createSession, adds friendly
 * obstructions, and binds it to an OmTracker cached per ad id and creative type. onAdEvent posts
 * VAST events as AdEventTask and, on completion or a skip or close click, posts ClearTasksAction
 * for the creative types tied to the event's component.
 */
package io.privonor.wave;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.adjoeio.adsession.AdSession;
import com.iab.omid.library.adjoeio.adsession.AdSessionConfiguration;
import com.iab.omid.library.adjoeio.adsession.AdSessionContext;
import com.iab.omid.library.adjoeio.adsession.CreativeType;
import com.iab.omid.library.adjoeio.adsession.ImpressionType;
import com.iab.omid.library.adjoeio.adsession.Owner;
import com.iab.omid.library.adjoeio.adsession.Partner;
import com.iab.omid.library.adjoeio.adsession.VerificationScriptResource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class OmSessionManager {

    public final Application application;
    public final SessionRegistry sessionRegistry;
    public final AdEventSource adEnvironment;
    /**
     * The Partner is built on first use by PartnerFactory and shared by every session context this
     * manager creates.
     */
    public final Lazy partnerLazy;
    /**
     * Trackers are keyed by ad id, an underscore and the creative type name, e.g.
     * "ad42_NativeVideo". startSession creates an entry on the first session for a key and reuses
     * it afterwards.
     */
    public final Lazy<Map<String, OmTracker>> sessionCacheLazy;

    public OmSessionManager(
            Application application,
            SessionRegistry sessionRegistry,
            AdEventSource adEnvironment
    ) {
        this.application = application;
        this.sessionRegistry = sessionRegistry;
        this.adEnvironment = adEnvironment;
        this.partnerLazy = LazyKt.lazy(PartnerFactory.INSTANCE);
        this.sessionCacheLazy = LazyKt.lazy(SessionCacheFactory.INSTANCE);
    }

    public static final void onAdEvent(OmSessionManager omSessionManager, AnalyticsEvent analyticsEvent) {
        // getClass() dereferences the manager, so a null manager throws here before any task is
        // posted.
        omSessionManager.getClass();
        OmCreativeType[] creativeTypes;
        // OM calls run on the main thread, in the order the events came.
        if (analyticsEvent.ad instanceof VastAd) {
            TaskExecutor.post(new AdEventTask(omSessionManager, analyticsEvent));
        }
        ClickState clickState = analyticsEvent.info.clickState;
        // Without click state the click location is null, so only a VIDEO_COMPLETE event can lead
        // to clearing.
        AdFormat adFormat = clickState != null ? clickState.getClickLocation() : null;
        // Sessions are only cleared once the video completed or the ad was skipped or closed
        if (analyticsEvent.type == EventType.VIDEO_COMPLETE
                || adFormat == AdFormat.SKIP_BUTTON
                || adFormat == AdFormat.CLOSE_BUTTON) {
            String adId = analyticsEvent.ad.id;
            switch (analyticsEvent.component) {
                case MAIN: {
                    // For the main component, MRAID ads map to HTML display and every other ad
                    // type maps to native video.
                    OmCreativeType creativeType = analyticsEvent.ad instanceof MraidAd
                            ? OmCreativeType.HtmlDisplay
                            : OmCreativeType.NativeVideo;
                    creativeTypes = new OmCreativeType[]{creativeType};
                    break;
                }
                case COMPANION:
                    creativeTypes = new OmCreativeType[]{OmCreativeType.NativeDisplay, OmCreativeType.HtmlDisplay};
                    break;
                case INSTALL_PROMPT:
                    // An install prompt clears every creative type in OmCreativeType.ALL.
                    creativeTypes = (OmCreativeType[]) OmCreativeType.ALL.toArray(new OmCreativeType[0]);
                    break;
                default:
                    // Any component value without its own case throws, so a new component needs a
                    // branch here.
                    throw new NoWhenBranchMatchedException();
            }
            // The posted task gets its own array, separate from the one built in the switch.
            OmCreativeType[] creativeTypesCopy = Arrays.copyOf(creativeTypes, creativeTypes.length);
            TaskExecutor.post(new ClearTasksAction(creativeTypesCopy, omSessionManager, adId));
        }
    }

    public final AdSession createSession(OmCreativeType omCreativeType, View view, String omScript, List verificationEntries) throws MalformedURLException {
        AdSessionConfiguration sessionConfiguration;
        AdSessionContext sessionContext;
        switch (omCreativeType) {
            case NativeVideo: {
                CreativeType creativeType = CreativeType.VIDEO;
                ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                Owner owner = Owner.NATIVE;
                // The arguments are creative type, impression type, impression owner, media-events
                // owner and whether verification scripts are isolated. Native video owns both
                // impression and media events natively.
                sessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, owner, false);
                break;
            }
            case NativeDisplay:
                // Native display has no media events (Owner.NONE) and is the only type that
                // isolates verification scripts.
                sessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.NATIVE_DISPLAY, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NONE, true);
                break;
            case HtmlDisplay:
                sessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        switch (omCreativeType) {
            case NativeVideo:
            case NativeDisplay: {
                // The native context needs a non-null string, so a null omScript is passed as "".
                if (omScript == null) {
                    omScript = "";
                }
                List entryList = verificationEntries;
                ArrayList verificationScriptResources = new ArrayList();
                List<VerificationEntry> entries = entryList;
                ArrayList resources = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (VerificationEntry entry : entries) {
                    String params = entry.params;
                    // When params is present, the vendor-key variant is tried first. A null params
                    // or a null result falls back to a resource without parameters. A malformed
                    // url throws MalformedURLException out of this method, and startSession
                    // catches and logs it.
                    VerificationScriptResource resource = (params == null || (resource = VerificationScriptResource.createVerificationScriptResourceWithParameters(entry.vendorKey, new URL(entry.url), params)) == null) ? VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(entry.url)) : resource;
                    resources.add(resource);
                }
                verificationScriptResources.addAll(resources);
                // The two trailing nulls are the content URL and the custom reference data.
                sessionContext = AdSessionContext.createNativeAdSessionContext((Partner) this.partnerLazy.getValue(), omScript, verificationScriptResources, null, null);
                break;
            }
            case HtmlDisplay:
                // The HTML context uses neither omScript nor verificationEntries.
                sessionContext = AdSessionContext.createHtmlAdSessionContext((Partner) this.partnerLazy.getValue(), (WebView) view, null, null);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AdSession adSession = AdSession.createAdSession(sessionConfiguration, sessionContext);
        // The view is registered here, but start() is left to startSession, which first adds the
        // friendly obstructions.
        adSession.registerAdView(view);
        return adSession;
    }

    /**
     * Any Exception from creating, configuring, binding or starting the session is logged under
     * the OM tag with the ad's extra pairs and is not rethrown. The tracker may already be cached
     * when a later step fails.
     */
    public final void startSession(BaseAd baseAd, OmCreativeType creativeType, View view, String omScript, Tagged tagged, List verificationEntries, List friendlyObstructions) {
        Pair[] pairs = baseAd.extraPairs();
        String lazyMessage = "Failed to create OM session for " + creativeType;
        Pair[] pairsCopy = (Pair[]) Arrays.copyOf(pairs, pairs.length);
        try {
            AdSession adSession = createSession(creativeType, view, omScript, verificationEntries);
            for (FriendlyObstruction friendlyObstruction : (List<FriendlyObstruction>) friendlyObstructions) {
                adSession.addFriendlyObstruction(friendlyObstruction.view, friendlyObstruction.purpose, friendlyObstruction.reason);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(baseAd.id);
            sb.append("_");
            sb.append(creativeType.name());
            String key = sb.toString();
            Map sessionCache = (Map) this.sessionCacheLazy.getValue();
            Object omTracker = sessionCache.get(key);
            // The first session for a key creates a tracker seeded with the ad's pairs. Later
            // sessions for the same ad and type rebind that same tracker.
            if (omTracker == null) {
                omTracker = new OmTracker(pairs);
                sessionCache.put(key, omTracker);
            }
            OmTracker tracker = (OmTracker) omTracker;
            // Media tracking is bound only for native video; both display types bind without it.
            boolean withMedia = true;
            if (creativeType != OmCreativeType.NativeVideo) {
                withMedia = false;
            }
            tracker.bindSession(adSession, withMedia);
            // Order matters: the tracker is bound before start(), and the impression action is
            // dispatched only after the session has started.
            adSession.start();
            tracker.dispatch(tagged, ImpressionAction.INSTANCE);
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.instance;
            appLogger.logError(LogTag.OM, lazyMessage, e, (Pair[]) Arrays.copyOf(pairsCopy, pairsCopy.length));
        }
    }

    public final void startMeasurement(BaseAd baseAd, OmCreativeType creativeType, View view, List verificationEntries, List friendlyObstructions) {
        Tagged loadedMediaAction;
        // Must be called on the main thread; the guard checks this before any session work.
        ThreadGuard.checkMainThread();
        OmCreativeType nativeVideo = OmCreativeType.NativeVideo;
        if (creativeType == nativeVideo) {
            boolean rewarded = baseAd.isRewarded;
            CreativeSettings creativeInfo = baseAd.creativeInfo;
            AdConfigVideo adConfigVideo = creativeInfo != null ? creativeInfo.video : null;
            SkipConfig skipConfig = adConfigVideo != null ? adConfigVideo.skip : null;
            // Any null link in the creativeInfo, video, skip, skipOffsetMs chain leads to the
            // 10000 ms default. For example, skipOffsetMs 5000 gives LoadedMediaAction(5000,
            // rewarded).
            Long skipOffsetMs = skipConfig != null ? skipConfig.skipOffsetMs : null;
            if (skipOffsetMs != null) {
                long skipOffset = skipOffsetMs;
                loadedMediaAction = new LoadedMediaAction(skipOffset, rewarded);
            } else {
                loadedMediaAction = new LoadedMediaAction(10000L, rewarded);
            }
        } else {
            loadedMediaAction = LoadedAdAction.INSTANCE;
        }
        // HtmlDisplay starts at once with a null omScript. The two native types are instead
        // handed to StreamTextLoader through TaskExecutor.post.
        if (creativeType != OmCreativeType.NativeDisplay && creativeType != nativeVideo) {
            startSession(baseAd, creativeType, view, null, loadedMediaAction, verificationEntries, friendlyObstructions);
        } else {
            TaskExecutor.post(new StreamTextLoader(this, baseAd, creativeType, view, loadedMediaAction, verificationEntries, friendlyObstructions));
        }
    }
}
