/*
 * Holds nullable start and end times plus a Stats object created per instance.
 */
package io.privonor.wave;

public final class Counters {
    public Long startTime;
    public Long endTime;
    public Stats stats = new Stats();
}
