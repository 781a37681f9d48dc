/*
 * Declares an ImpressionSink that also takes analytics events through dispatch.
 */
package io.privonor.wave;

public interface AnalyticsEventDispatcher extends ImpressionSink {
    void dispatch(AnalyticsEvent analyticsEvent);
}
