package io.privonor.wave;

/**
 * Told of each ad impression event.
 */
public interface ImpressionSink {
    void onImpression(AnalyticsEvent event);
}
