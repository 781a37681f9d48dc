package io.privonor.wave;

/**
 * Pairs an MediatedAdInfo payload with the timestamp given at construction; both are final.
 */
public final class TimedValue {
  public final MediatedAdInfo payload;
  public final long timestamp;

  public TimedValue(MediatedAdInfo adInfo, long timestamp) {
    this.payload = adInfo;
    this.timestamp = timestamp;
  }
}
