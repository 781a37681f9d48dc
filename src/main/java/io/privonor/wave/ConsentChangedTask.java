package io.privonor.wave;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Run off the main thread after a consent key changed: reads the consent again, holds it in the
 * watcher, then hands it to the watcher's listeners. One task runs at a time, so the last to run
 * hands on the consent as it stands last.
 */
public final class ConsentChangedTask implements Function0<Unit> {
    public final ConsentPreferencesWatcher watcher;

    public ConsentChangedTask(ConsentPreferencesWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public Unit invoke() {
        synchronized (watcher) {
            ConsentState consent = watcher.readConsent();
            watcher.currentConsent = consent;
            for (Object listener : new ArrayList<Object>(watcher.listeners)) {
                ((Function1<ConsentState, Unit>) listener).invoke(consent);
            }
        }
        return Unit.INSTANCE;
    }
}
