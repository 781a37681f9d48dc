package io.privonor.wave;

/**
 * A companion of a VAST ad, shown after its video.
 */
public abstract class CompanionData {
    /** Where a click on the companion leads; null when it has no click-through. */
    public String clickUrl;
}
