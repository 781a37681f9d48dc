package io.privonor.wave;

/**
 * The app's IAB TCF consent as read from its SharedPreferences: the TC string, whether GDPR
 * applies (null when unset or not an int) and the parsed TC string (null without one).
 */
public final class ConsentState {
    public final String consentString;
    public final Boolean gdprApplies;
    public final TcfConfig tcfConsent;

    public ConsentState(String consentString, Boolean gdprApplies, TcfConfig tcfConsent) {
        this.consentString = consentString;
        this.gdprApplies = gdprApplies;
        this.tcfConsent = tcfConsent;
    }
}
