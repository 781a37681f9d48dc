/*
 * Pairs an AdInfo3 payload with a long timestamp, both fixed at construction.
 */
package io.privonor.wave;

public final class TimedValue {
  public final AdInfo3 payload;
  public final long timestamp;

  public TimedValue(AdInfo3 adInfo, long timestamp) {
    this.payload = adInfo;
    this.timestamp = timestamp;
  }
}
