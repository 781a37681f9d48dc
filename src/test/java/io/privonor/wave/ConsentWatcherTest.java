package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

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

    static void awaitConsent(ConsentPreferencesWatcher watcher, String tcString) throws InterruptedException {
        for (int i = 0; i < 200 && !tcString.equals(watcher.getConsent().consentString); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(tcString, watcher.getConsent().consentString);
    }
}
