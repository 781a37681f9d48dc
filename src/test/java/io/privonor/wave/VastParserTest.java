package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VastParserTest {
    private final MockWebServer server = new MockWebServer();
    private VastParser parser;

    @Before
    public void setUp() throws Exception {
        server.start();
        parser = new VastParser(new VastErrorReporter(new AdTrackingSender()));
    }

    @After
    public void tearDown() {
        server.close();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    private String wrapper(String tagUri) {
        return "<VAST version=\"4.1\"><Ad><Wrapper><Error>" + url("/err/wrapper?c=[ERRORCODE]") + "</Error>"
                + "<VASTAdTagURI>" + tagUri + "</VASTAdTagURI></Wrapper></Ad></VAST>";
    }

    private String inLine(String creative) {
        return "<VAST version=\"4.1\"><Ad><InLine><AdServingId>serving-1</AdServingId><Error>"
                + url("/err/inline?c=[ERRORCODE]") + "</Error><AdVerifications><Verification vendor=\"iabtechlab.com-omid\">"
                + "<JavaScriptResource apiFramework=\"omid\">" + url("/omid-validation.js") + "</JavaScriptResource>"
                + "<VerificationParameters>p=1</VerificationParameters></Verification></AdVerifications>"
                + "<Creatives>" + creative + "</Creatives></InLine></Ad></VAST>";
    }

    private static final String LINEAR = "<Creative><Linear skipoffset=\"00:00:05\"><Duration>00:00:30.500</Duration>"
            + "<VideoClicks><ClickThrough><![CDATA[ https://shop.example/buy ]]></ClickThrough></VideoClicks>"
            + "<MediaFiles><MediaFile type=\"video/webm\" width=\"640\" height=\"360\">https://m.example/a.webm</MediaFile>"
            + "<MediaFile type=\"video/mp4\" width=\"1280\" height=\"720\">https://m.example/a.mp4</MediaFile>"
            + "</MediaFiles></Linear></Creative>";

    @Test
    public void wrapperLeadsToTheInLineCreative() throws Exception {
        Map<String, String> fetched = new HashMap<>();
        fetched.put("https://ads.example/inline", inLine(LINEAR));
        TrackingEvents ad = parser.parse("ad1", wrapper("https://ads.example/inline"), new SubscriptionState(fetched));

        assertEquals("serving-1", ad.adServingId);
        assertEquals(Long.valueOf(30_500L), ad.durationMs);
        assertEquals("https://shop.example/buy", ad.clickThrough.url);
        assertEquals("https://m.example/a.mp4", ad.mediaFiles.getPlayable().url);
        assertEquals(2, ad.mediaFiles.files.size());
        VerificationEntry verification = ad.friendlyObstructions.get(0);
        assertEquals("iabtechlab.com-omid", verification.vendorKey);
        assertEquals("p=1", verification.params);
    }

    @Test
    public void wrapperIsDownloadedWhenNotFetchedYet() throws Exception {
        server.enqueue(new MockResponse.Builder().body(inLine(LINEAR)).build());
        TrackingEvents ad = parser.parse("ad1", wrapper(url("/vast")), new SubscriptionState(new HashMap<>()));
        assertEquals(Long.valueOf(30_500L), ad.durationMs);
    }

    @Test
    public void failuresAreReportedToEveryLevelsErrorUrls() throws Exception {
        Map<String, String> fetched = new HashMap<>();
        fetched.put("https://ads.example/inline", inLine("<Creative><CompanionAds/></Creative>"));
        SubscriptionState state = new SubscriptionState(fetched);
        try {
            parser.parse("ad1", wrapper("https://ads.example/inline"), state);
            fail();
        } catch (VastParseException e) {
            assertSame(NoLinearCreativeError.INSTANCE, e);
            server.enqueue(new MockResponse.Builder().build());
            server.enqueue(new MockResponse.Builder().build());
            parser.reportError(state, e);
        }
        HashSet<String> paths = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            paths.add(request.getTarget());
        }
        assertEquals(new HashSet<>(Arrays.asList("/err/wrapper?c=201", "/err/inline?c=201")), paths);
    }

    @Test
    public void malformedOrTooDeepResponsesFail() {
        assertError(VastError.XML_PARSING_ERROR, "<VAST><Ad><InLine>", new HashMap<>());
        assertError(VastError.XML_PARSING_ERROR, "<html/>", new HashMap<>());
        assertError(VastError.NO_ADS_AFTER_WRAPPER, "<VAST version=\"3.0\"/>", new HashMap<>());
        Map<String, String> loop = new HashMap<>();
        loop.put("https://ads.example/loop", wrapper("https://ads.example/loop"));
        assertError(VastError.WRAPPER_LIMIT_REACHED, wrapper("https://ads.example/loop"), loop);
        assertNull(VastParser.parseDuration("30"));
    }

    private void assertError(VastError expected, String xml, Map<String, String> fetched) {
        try {
            parser.parse("ad1", xml, new SubscriptionState(fetched));
            fail();
        } catch (VastParseException e) {
            assertEquals(expected, e.error);
        }
    }
}
