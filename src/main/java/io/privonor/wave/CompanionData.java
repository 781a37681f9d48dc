package io.privonor.wave;

/**
 * A companion of a VAST ad, shown after its video.
 */
public abstract class CompanionData {
}
