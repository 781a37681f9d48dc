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

/**
 * Creates and starts measurement sessions for ads, keeps one OmTracker per ad and creative type,
 * and schedules session clearing when an ad ends.
 */
public final class OmSessionManager {

    public final Application application;
    public final SessionRegistry sessionRegistry;
    public final AdEventSource adEnvironment;
    public final Lazy partnerLazy;
    public final Lazy<Map<String, OmTracker>> sessionCacheLazy;

    public OmSessionManager(
            Application application,
            SessionRegistry sessionRegistry,
            AdEventSource adEnvironment
    ) {
        this.application = application;
        this.sessionRegistry = sessionRegistry;
        this.adEnvironment = adEnvironment;
        // Both values are built lazily on first getValue(), so creating this manager does not
        // create the partner or the tracker map.
        this.partnerLazy = LazyKt.lazy(PartnerFactory.INSTANCE);
        this.sessionCacheLazy = LazyKt.lazy(SessionCacheFactory.INSTANCE);
    }

    /**
     * VAST ads always get an AdEventTask. Clearing is scheduled only for a completed video or a
     * skip or close click, and then only for the creative types the event's component can own.
     */
    public static final void onAdEvent(OmSessionManager omSessionManager, AnalyticsEvent analyticsEvent) {
        // Throws NullPointerException when omSessionManager is null, before any task is scheduled.
        omSessionManager.getClass();
        OmCreativeType[] creativeTypeArr;
        // OM calls run on the main thread, in the order the events came.
        if (analyticsEvent.ad instanceof VastAd) {
            TaskExecutor.post(new AdEventTask(omSessionManager, analyticsEvent));
        }
        ClickState clickState = analyticsEvent.info.clickState;
        AdFormat adFormat = clickState != null ? clickState.getClickLocation() : null;
        // Sessions are only cleared once the video completed or the ad was skipped or closed
        if (analyticsEvent.type == EventType.VIDEO_COMPLETE
                || adFormat == AdFormat.SKIP_BUTTON
                || adFormat == AdFormat.CLOSE_BUTTON) {
            String str = analyticsEvent.ad.id;
            switch (analyticsEvent.component) {
                case MAIN: {
                    // An MRAID main ad is measured as HTML display; any other main ad as native
                    // video.
                    OmCreativeType creativeType2 = analyticsEvent.ad instanceof MraidAd
                            ? OmCreativeType.HtmlDisplay
                            : OmCreativeType.NativeVideo;
                    creativeTypeArr = new OmCreativeType[]{creativeType2};
                    break;
                }
                case COMPANION:
                    // A companion may have been measured either natively or as HTML, so both
                    // display types are cleared.
                    creativeTypeArr = new OmCreativeType[]{OmCreativeType.NativeDisplay, OmCreativeType.HtmlDisplay};
                    break;
                case INSTALL_PROMPT:
                    // An install prompt clears every creative type in OmCreativeType.ALL.
                    creativeTypeArr = (OmCreativeType[]) OmCreativeType.ALL.toArray(new OmCreativeType[0]);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The clearing task receives its own array rather than the one built in the switch.
            OmCreativeType[] copyOf = Arrays.copyOf(creativeTypeArr, creativeTypeArr.length);
            TaskExecutor.post(new ClearTasksAction(copyOf, omSessionManager, str));
        }
    }

    /**
     * Builds the session configuration from the creative type and then the context, and registers
     * view as the ad view. A bad verification URL throws MalformedURLException, and HtmlDisplay
     * with a view that is not a WebView throws ClassCastException; neither is caught here.
     */
    public final AdSession createSession(OmCreativeType creativeType2, View view, String str, List list) throws MalformedURLException {
        AdSessionConfiguration createAdSessionConfiguration;
        AdSessionContext createHtmlAdSessionContext;
        switch (creativeType2) {
            case NativeVideo: {
                CreativeType creativeType = CreativeType.VIDEO;
                ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                Owner owner = Owner.NATIVE;
                // Video is the only type that has a native owner for media events as well as
                // impressions.
                createAdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, owner, false);
                break;
            }
            case NativeDisplay:
                // Native display is the only type created with the last flag set to true, and its
                // impression type is VIEWABLE rather than BEGIN_TO_RENDER.
                createAdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.NATIVE_DISPLAY, ImpressionType.VIEWABLE, Owner.NATIVE, Owner.NONE, true);
                break;
            case HtmlDisplay:
                createAdSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        switch (creativeType2) {
            case NativeVideo:
            case NativeDisplay: {
                // The native context needs a non-null string, so a null str is passed as "".
                if (str == null) {
                    str = "";
                }
                List list2 = list;
                ArrayList arrayList = new ArrayList();
                List<VerificationEntry> list3 = list2;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (VerificationEntry entry : list3) {
                    String str2 = entry.params;
                    // Entries with params use vendorKey, url and params. Entries without params,
                    // or whose parameterised resource comes back null, are added by URL only.
                    VerificationScriptResource createVerificationScriptResourceWithParameters = (str2 == null || (createVerificationScriptResourceWithParameters = VerificationScriptResource.createVerificationScriptResourceWithParameters(entry.vendorKey, new URL(entry.url), str2)) == null) ? VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(entry.url)) : createVerificationScriptResourceWithParameters;
                    arrayList2.add(createVerificationScriptResourceWithParameters);
                }
                arrayList.addAll(arrayList2);
                createHtmlAdSessionContext = AdSessionContext.createNativeAdSessionContext((Partner) this.partnerLazy.getValue(), str, arrayList, null, null);
                break;
            }
            case HtmlDisplay:
                // The HTML context uses neither str nor list.
                createHtmlAdSessionContext = AdSessionContext.createHtmlAdSessionContext((Partner) this.partnerLazy.getValue(), (WebView) view, null, null);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AdSession createAdSession = AdSession.createAdSession(createAdSessionConfiguration, createHtmlAdSessionContext);
        createAdSession.registerAdView(view);
        return createAdSession;
    }

    /**
     * Any failure is logged with the ad's extra pairs and is never rethrown, so the caller gets no
     * sign that the session was not started.
     */
    public final void startSession(BaseAd baseAd, OmCreativeType creativeType2, View view, String str, Tagged tagged, List list, List list2) {
        Pair[] pairs = baseAd.extraPairs();
        String lazyMessage = "Failed to create OM session for " + creativeType2;
        Pair[] pairArr = (Pair[]) Arrays.copyOf(pairs, pairs.length);
        try {
            AdSession createSession = createSession(creativeType2, view, str, list);
            // Friendly obstructions are registered before start().
            for (FriendlyObstruction friendlyObstruction : (List<FriendlyObstruction>) list2) {
                createSession.addFriendlyObstruction(friendlyObstruction.view, friendlyObstruction.purpose, friendlyObstruction.reason);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(baseAd.id);
            sb.append("_");
            sb.append(creativeType2.name());
            // The cache key joins the ad id and the type name, e.g. "ad42" and NativeVideo give
            // "ad42_NativeVideo". A second session for the same pair reuses the existing tracker.
            String key = sb.toString();
            Map map = (Map) this.sessionCacheLazy.getValue();
            Object omTracker = map.get(key);
            if (omTracker == null) {
                omTracker = new OmTracker(pairs);
                map.put(key, omTracker);
            }
            OmTracker omTracker2 = (OmTracker) omTracker;
            boolean z = true;
            if (creativeType2 != OmCreativeType.NativeVideo) {
                z = false;
            }
            // The tracker is bound before start() so that the impression tracked right after
            // start() goes to this session. The flag is true only for NativeVideo.
            omTracker2.bindSession(createSession, z);
            createSession.start();
            omTracker2.dispatch(tagged, ImpressionAction.INSTANCE);
        } catch (Exception e) {
            AppLogger appLogger = AppLogger.instance;
            appLogger.logError(LogTag.OM, lazyMessage, e, (Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }

    public final void startMeasurement(BaseAd baseAd, OmCreativeType creativeType2, View view, List list, List list2) {
        Tagged loadedMediaAction;
        // Must run on the main thread.
        ThreadGuard.checkMainThread();
        OmCreativeType creativeType22 = OmCreativeType.NativeVideo;
        if (creativeType2 == creativeType22) {
            boolean booleanValue = baseAd.isRewarded;
            CreativeSettings adConfig = baseAd.creativeInfo;
            AdConfigVideo adConfigVideo = adConfig != null ? adConfig.video : null;
            SkipConfig skipConfig = adConfigVideo != null ? adConfigVideo.skip : null;
            // If creativeInfo, video, skip or skipOffsetMs is null, the skip offset defaults to
            // 10000 ms.
            Long l = skipConfig != null ? skipConfig.skipOffsetMs : null;
            if (l != null) {
                long longValue = l;
                loadedMediaAction = new LoadedMediaAction(longValue, booleanValue);
            } else {
                loadedMediaAction = new LoadedMediaAction(10000L, booleanValue);
            }
        } else {
            loadedMediaAction = LoadedAdAction.INSTANCE;
        }
        // HtmlDisplay starts at once with a null str. The two native types are instead handed to
        // StreamTextLoader through TaskExecutor.post.
        if (creativeType2 != OmCreativeType.NativeDisplay && creativeType2 != creativeType22) {
            startSession(baseAd, creativeType2, view, null, loadedMediaAction, list, list2);
        } else {
            TaskExecutor.post(new StreamTextLoader(this, baseAd, creativeType2, view, loadedMediaAction, list, list2));
        }
    }
}
