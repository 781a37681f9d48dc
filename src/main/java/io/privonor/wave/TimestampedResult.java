/*
 * Pairs an analytics event with an optional timestamp that may be null. Both are fixed at
 * construction.
 */
package io.privonor.wave;

public final class TimestampedResult implements Tagged {
    public final AnalyticsEvent result;
    public final Long timestamp;

    public TimestampedResult(AnalyticsEvent analyticsEvent, Long timestamp) {
        this.result = analyticsEvent;
        this.timestamp = timestamp;
    }
}
