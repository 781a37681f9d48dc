package io.privonor.wave;

import java.util.ArrayList;

/**
 * The consent gate of the data collectors: a source is allowed only while consent is granted.
 * Registered handlers are told when their answer changes.
 */
public final class CollectorScope {
    public boolean testMode;
    public volatile boolean consentGranted;
    public final ArrayList handlers = new ArrayList();

    public CollectorScope(boolean consentGranted, boolean testMode) {
        this.consentGranted = consentGranted;
        this.testMode = testMode;
    }

    public final boolean isAllowed(LogSource source) {
        return consentGranted;
    }

    public final boolean isGranted(LogSource source) {
        return isAllowed(source);
    }

    public final boolean isEnabled(LogSource source) {
        return isAllowed(source);
    }

    /** Consent as handed over by the consent reader; handlers whose answer changes are told. */
    public final void setConsent(boolean granted) {
        consentGranted = granted;
        for (Object handler : new ArrayList(handlers)) {
            ((BaseLogHandler) handler).reevaluate();
        }
    }
}
