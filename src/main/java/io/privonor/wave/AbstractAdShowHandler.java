/*
 * Holds the request, clock provider and show listener that a concrete handler needs, and leaves
 * showing the ad to subclasses through showAd. All three fields are set once in the constructor
 * and then read directly or through getShowListener.
 */
package io.privonor.wave;

import io.privonor.wave.sdk.PrivonorAdShowListener;

public abstract class AbstractAdShowHandler {
    public final AdShowRequest request;
    public final ClockProvider session;
    public final io.privonor.wave.sdk.PrivonorAdShowListener showListener;

    public AbstractAdShowHandler(AdShowRequest request, ClockProvider session, io.privonor.wave.sdk.PrivonorAdShowListener showListener) {
       this.request = request;
       this.session = session;
       this.showListener = showListener;
    }

    public AbstractAdShowHandler(AdShowRequest request, ClockProvider session, PrivonorAdShowListener showListener, int defaultsMask) {
       this(request, session, showListener);
    }

    public PrivonorAdShowListener getShowListener() {
       return this.showListener;
    }

    public abstract void showAd();
}
