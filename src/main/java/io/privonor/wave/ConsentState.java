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

    /** The TCF rule: granted where GDPR does not apply, else only when the TC string consents to purpose 1. */
    public final boolean isGranted() {
        return !Boolean.TRUE.equals(gdprApplies) || tcfConsent != null && tcfConsent.purposeConsents.startsWith("1");
    }
}
