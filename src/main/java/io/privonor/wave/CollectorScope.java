package io.privonor.wave;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The consent and feature gate of the data collectors: a source is allowed only while consent is
 * granted and the config has not turned that source off. Registered handlers are told when their
 * answer changes.
 */
public final class CollectorScope {
    public boolean testMode;
    public boolean consentGranted;
    public final Set disabledSources = new HashSet();
    public final ArrayList handlers = new ArrayList();

    public CollectorScope(boolean consentGranted, boolean testMode) {
        this.consentGranted = consentGranted;
        this.testMode = testMode;
    }

    public final boolean isAllowed(LogSource source) {
        return consentGranted && !disabledSources.contains(source);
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
        reevaluate();
    }

    /** A feature flag from the config: false turns the source off whatever the consent. */
    public final void setSourceEnabled(LogSource source, boolean enabled) {
        if (enabled) disabledSources.remove(source);
        else disabledSources.add(source);
        reevaluate();
    }

    private void reevaluate() {
        for (Object handler : new ArrayList(handlers)) {
            ((BaseLogHandler) handler).reevaluate();
        }
    }
}
