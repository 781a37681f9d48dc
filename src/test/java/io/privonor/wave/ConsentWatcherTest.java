package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import io.privonor.wave.backend.Backend;

import java.net.URI;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsentWatcherTest {
    /** CMP 300, policy 4, purposes 1, 2, 3 and 7, publisher DE, vendors 2 and 5 to 7 of 10 (range encoded). */
    static final String TC_STRING = "CP1R2oAP1R2oAEsACBENBkEgAOIAAAAAAAYgAFQAgABQAFAAcAAAAAA";
    /** CMP 21, policy 2, purpose 1 with purpose one treatment, publisher FR, vendors 1 and 3 of 4 (bit field). */
    static final String CHANGED_TC_STRING = "CP1R2oAP1R2oAAVACBENBkCgAIAAAAAAAIqIACKAAAAA";
    /** TC_STRING with purpose 1 withdrawn. */
    static final String NO_PURPOSE_ONE_TC_STRING = "CP1R2oAP1R2oAEsACBENBkEgAGIAAAAAAAYgAFQAgABQAFAAcAAAAAA";

    @Test
    public void consentIsReadFromTheAppsDefaultPreferencesAndFollowedWhenItChanges() throws Exception {
        SharedPreferences prefs = consentPrefs();
        prefs.edit().putString("IABTCF_TCString", TC_STRING).putInt("IABTCF_gdprApplies", 1).commit();
        ConsentPreferencesWatcher watcher = WaveServices.consentWatcher.getValue();
        awaitConsent(watcher, TC_STRING);
        ConsentState consent = watcher.getConsent();
        assertEquals(Boolean.TRUE, consent.gdprApplies);
        TcfConfig tcf = consent.tcfConsent;
        assertEquals(Integer.valueOf(300), tcf.cmpSdkId);
        assertEquals(Integer.valueOf(4), tcf.policyVersion);
        assertEquals("111000100000000000000000", tcf.purposeConsents);
        assertEquals("0100111000", tcf.vendorConsents);
        assertEquals(Boolean.FALSE, tcf.purposeOneTreatment);
        assertEquals("DE", tcf.publisherCountryCode);

        prefs.edit().putString("IABTCF_TCString", CHANGED_TC_STRING).putInt("IABTCF_gdprApplies", 0).commit();
        awaitConsent(watcher, CHANGED_TC_STRING);
        consent = watcher.getConsent();
        assertEquals(Boolean.FALSE, consent.gdprApplies);
        assertEquals(Integer.valueOf(21), consent.tcfConsent.cmpSdkId);
        assertEquals("100000000000000000000000", consent.tcfConsent.purposeConsents);
        assertEquals("1010", consent.tcfConsent.vendorConsents);
        assertEquals(Boolean.TRUE, consent.tcfConsent.purposeOneTreatment);
        assertEquals("FR", consent.tcfConsent.publisherCountryCode);

        // A stored gdprApplies that isn't an int reads as unknown; a string that isn't TCF v2 parses to nothing.
        prefs.edit().putString("IABTCF_TCString", "not a tc string").putString("IABTCF_gdprApplies", "1").commit();
        awaitConsent(watcher, "not a tc string");
        assertNull(watcher.getConsent().gdprApplies);
        assertNull(watcher.getConsent().tcfConsent);
    }

    @Test
    public void theTcfRuleGrantsWhereGdprDoesNotApplyElseOnlyWithPurposeOne() {
        TcfConfig given = NetworkClient.parseTcString(TC_STRING);
        TcfConfig withdrawn = NetworkClient.parseTcString(NO_PURPOSE_ONE_TC_STRING);
        assertTrue(new ConsentState(null, null, null).isGranted());
        assertTrue(new ConsentState(NO_PURPOSE_ONE_TC_STRING, false, withdrawn).isGranted());
        assertTrue(new ConsentState(TC_STRING, true, given).isGranted());
        assertFalse(new ConsentState(NO_PURPOSE_ONE_TC_STRING, true, withdrawn).isGranted());
        assertFalse(new ConsentState(null, true, null).isGranted());
    }

    /** With the consent the app writes, its SDK's errors, crashes and device fields are sent; once withdrawn, none are. */
    @Test
    public void theAppsConsentOpensTheDataCollectorsAndItsWithdrawalClosesThem() throws Exception {
        String url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY);
        Backend backend = new Backend().start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
        Thread.UncaughtExceptionHandler appHandler = PrivonorExceptionHandler.defaultHandler;
        PrivonorExceptionHandler.defaultHandler = (thread, error) -> { };
        try {
            writeConsent(true);
            AppLogger.instance.logError(LogTag.Network, "sent with consent");
            crash();
            for (int i = 0; i < 200 && sent(backend, "sent with consent") + sent(backend, CRASH) < 2; i++) {
                Thread.sleep(25);
            }
            assertEquals(1, sent(backend, "sent with consent"));
            assertEquals(1, sent(backend, CRASH));
            assertNotNull(BidTokenTest.requestOfToken().requestContext.device.model);

            writeConsent(false);
            AppLogger.instance.logError(LogTag.Network, "withheld");
            crash();
            assertNull(BidTokenTest.requestOfToken().requestContext.device.model);
            Thread.sleep(300);
            assertEquals(0, sent(backend, "withheld"));
            assertEquals(1, sent(backend, CRASH));
        } finally {
            PrivonorExceptionHandler.defaultHandler = appHandler;
            backend.close();
        }
    }

    private static final String CRASH = "Unhandled exception: UNCAUGHT_EXCEPTION";

    private static long sent(Backend backend, String message) {
        return backend.logLines.stream().filter(line -> message.equals(line.logMessage)).count();
    }

    private static void crash() throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("crashed");
        });
        thread.start();
        thread.join();
    }

    /**
     * The app's default preferences. The holder outlives each test's Application in this sandbox,
     * while Robolectric reopens the preferences per test: once the watcher is built, it is the
     * watcher's own handle on them that the app's writes must go through.
     */
    static SharedPreferences consentPrefs() {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        return WaveServices.consentWatcher.isInitialized() ? WaveServices.consentWatcher.getValue().getPrefs()
                : PreferenceManager.getDefaultSharedPreferences(WaveServices.getApplication());
    }

    /**
     * The app's CMP writes GDPR as applying, with consent to purpose 1 given or withdrawn; returns
     * once the watcher has handed the change on (its listeners are told in order).
     */
    static void writeConsent(boolean granted) throws Exception {
        SharedPreferences prefs = consentPrefs();
        String tcString = granted ? TC_STRING : NO_PURPOSE_ONE_TC_STRING;
        boolean unchanged = tcString.equals(prefs.getAll().get("IABTCF_TCString"))
                && Integer.valueOf(1).equals(prefs.getAll().get("IABTCF_gdprApplies"));
        CompletableFuture<ConsentState> handedOn = new CompletableFuture<>();
        Function1<ConsentState, Unit> listener = consent -> {
            if (tcString.equals(consent.consentString)) handedOn.complete(consent);
            return Unit.INSTANCE;
        };
        ArrayList listeners = WaveServices.consentWatcher.getValue().listeners;
        listeners.add(listener);
        try {
            prefs.edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_TCString", tcString).commit();
            if (!unchanged) handedOn.get(5, TimeUnit.SECONDS);
        } finally {
            listeners.remove(listener);
        }
        assertEquals(granted, WaveServices.collectorScope.getValue().isAllowed(LogSource.SERVER_LOGS));
    }

    static void awaitConsent(ConsentPreferencesWatcher watcher, String tcString) throws InterruptedException {
        for (int i = 0; i < 200 && !tcString.equals(watcher.getConsent().consentString); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(tcString, watcher.getConsent().consentString);
    }
}
