package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AppLovin impression parsers, with AppLovin absent (the normal case): the ad unit id and
 * target fall back to the ad's strings, and the waterfall's network values obey the config's
 * policy. The encoded keys are empty in this build, so the JSON below uses the empty key.
 */
@RunWith(RobolectricTestRunner.class)
public class AlImpressionParsingTest {
    static class Ad {
        final String plain = "no key here";
        final String config = "{k=unit-7,x=1}";

        @Override
        public String toString() {
            return "Ad{ target='app-9'}";
        }
    }

    @Test
    public void targetsFallBackToTheAdsStrings() throws Exception {
        AdTargetResolver resolver = new AdTargetResolver(new ConfigHolder());
        assertEquals("unit-7", resolver.findTargetString(new Ad()));
        assertNull(resolver.findTargetString(new Object()));
        assertNull(resolver.extractAdUnitId(new Ad()));

        AlImpressionAppIdResolver appIds = new AlImpressionAppIdResolver(new ActivityHost(), new ConfigHolder());
        assertEquals("app-9", appIds.extractTarget(new Ad()));
        assertNull(appIds.extractTarget(new Object()));
        // No activity in front: no app id.
        assertNull(appIds.extractAdUnitId(new Ad()));
    }

    @Test
    public void networkValuesAreReportedOnlyWhereThePolicyAllows() throws Exception {
        JSONArray wf = new JSONArray().put(new JSONObject().put("", "u1")).put("not an object");
        List<ImpressionData> one = AlImpressionParser.Companion.parseImpressions(wf, null, Collections.singletonList("u1:BR"));
        // The broken element is skipped.
        assertEquals(1, one.size());
        assertEquals("u1", one.get(0).adUnitId);
        assertEquals("u1", one.get(0).campaignId);
        assertNull(one.get(0).wfAdNetworkCampaignId);
        assertNull(one.get(0).ecpm);

        ImpressionData all = AlImpressionParser.Companion.parseImpressions(wf, null, Collections.singletonList("BC")).get(0);
        assertNull(all.campaignId);
        assertEquals("u1", all.wfAdNetworkCampaignId);
        ImpressionData other = AlImpressionParser.Companion.parseImpressions(wf, null, Collections.singletonList("u2:BR")).get(0);
        assertNull(other.campaignId);
        assertNull(AlImpressionParser.Companion.parseImpressions(wf, null, null).get(0).campaignId);
    }
}
