/*
 * Reads IAB TCF consent keys from lazily obtained SharedPreferences into a ConsentState snapshot,
 * then keeps watching those keys. The constructor takes the first snapshot before it registers the
 * listener. A later change to the TC string or the gdprApplies key schedules a ConsentChangedTask
 * on TaskExecutor instead of rereading inline.
 */
package io.privonor.wave;

import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConsentPreferencesWatcher {
    public final AppComponents context;
    public final NetworkClient consentSource;
    public final Lazy prefs;
    public final ArrayList listeners;
    public ConsentState currentConsent;
    // SharedPreferences only keeps weak references to listeners, so a strong one is held here
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public ConsentPreferencesWatcher(AppComponents context, NetworkClient consentSource) {
        this.context = context;
        this.consentSource = consentSource;
        // This must be assigned before readConsent below, which resolves this Lazy.
        prefs = LazyKt.lazy(new ConsentPrefsProvider(this));
        listeners = new ArrayList<>();
        currentConsent = readConsent();
        preferenceListener = (preferences, key) -> onPreferenceChanged(this, preferences, key);
        getPrefs().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    public static final void onPreferenceChanged(ConsentPreferencesWatcher watcher, SharedPreferences preferences,
            String key) {
        // Changes to any other key are ignored.
        if ("IABTCF_TCString".equals(key) || "IABTCF_gdprApplies".equals(key)) {
            TaskExecutor.execute(new ConsentChangedTask(watcher));
        }
    }

    public final ConsentState readConsent() {
        SharedPreferences preferences = (SharedPreferences) this.prefs.getValue();
        TcfConfig tcfConsent = null;
        String tcString = preferences.getString("IABTCF_TCString", null);
        Boolean gdprApplies;
        // gdprApplies has three values: an absent key gives null, a stored int 1 gives true, and
        // any other int (for example 0) gives false. A non-int value makes getInt throw
        // ClassCastException, which also yields null.
        if (((SharedPreferences) this.prefs.getValue()).contains("IABTCF_gdprApplies")) {
            try {
                gdprApplies = ((SharedPreferences) this.prefs.getValue()).getInt("IABTCF_gdprApplies", -1) == 1;
            } catch (ClassCastException e) {
                gdprApplies = null;
            }
        } else {
            gdprApplies = null;
        }
        // Without a TC string there is nothing to parse, so tcfConsent stays null.
        if (tcString != null) {
            tcfConsent = NetworkClient.parseTcString(tcString);
        }
        return new ConsentState(tcString, gdprApplies, tcfConsent);
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    /**
     * Returns the held snapshot without rereading; within this class currentConsent is only
     * assigned in the constructor.
     */
    public final ConsentState getConsent() {
        return currentConsent;
    }
}
