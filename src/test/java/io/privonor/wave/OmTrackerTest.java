/*
 * Drives an OmTracker bound to a started OMID AdSession with a mixed sequence of actions and
 * checks the order of the session's recorded events. The recorded "start" comes from
 * session.start(). The actions follow in dispatch order, DefaultSource finishes the session, and
 * the VIDEO_HALF result dispatched after it leaves no entry.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;

import com.iab.omid.library.adjoeio.Omid;
import com.iab.omid.library.adjoeio.adsession.AdSession;
import com.iab.omid.library.adjoeio.adsession.AdSessionConfiguration;
import com.iab.omid.library.adjoeio.adsession.AdSessionContext;
import com.iab.omid.library.adjoeio.adsession.CreativeType;
import com.iab.omid.library.adjoeio.adsession.ImpressionType;
import com.iab.omid.library.adjoeio.adsession.Owner;
import com.iab.omid.library.adjoeio.adsession.Partner;

import io.privonor.wave.ad.AdType;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OmTrackerTest {
    /**
     * Wraps an MraidAd event in a TimestampedResult. The timestamp may be null, as it is for the
     * quartile results below.
     */
    private static TimestampedResult result(EventType type, Long timestamp) {
        BaseAd ad = new MraidAd("ad1", AdType.VIDEO_REWARDED, "p", "c", null, null, new ArrayList(), null, null, false, null, null, null, new ArrayList(), "<html/>", true, null, null, null, 1.5f);
        return new TimestampedResult(new AnalyticsEvent(ad, type, PlacementType.MAIN, new ShowSnapshot()), timestamp);
    }

    @Test
    public void sdkActionsReachTheOmSessionInOrderUntilItIsFinished() {
        Omid.activate(RuntimeEnvironment.getApplication());
        // A VIDEO creative, begin-to-render impression, with native owners for both parties.
        AdSession session = AdSession.createAdSession(
                AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false),
                AdSessionContext.createNativeAdSessionContext(Partner.createPartner("p", "1"), "js", new ArrayList<>(), null, null));
        session.start();
        OmTracker tracker = new OmTracker(new Pair[0]);
        tracker.bindSession(session, true);

        tracker.dispatch(ImpressionAction.INSTANCE, new LoadedMediaAction(5L, false),
                result(EventType.VIDEO_START, 30L), result(EventType.VIDEO_FIRST_QUARTILE, null),
                DefaultSource.INSTANCE, result(EventType.VIDEO_HALF, null));

        assertEquals(Arrays.asList("start", "impressionOccurred", "loaded:skippable@5.0", "start:30.0:1.0", "firstQuartile", "finish"),
                session.events);
    }
}
