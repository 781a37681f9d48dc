/*
 * An AdLookup subclass that only forwards its request, settings, clock and network detector to the
 * parent.
 */
package io.privonor.wave;

public final class LoaderStep extends AdLookup {
    public LoaderStep(LoadRequest request, SettingsProvider settings, ClockProvider session, NetworkTypeDetector scheduler) {
        super(request, settings, session, scheduler);
    }
}
