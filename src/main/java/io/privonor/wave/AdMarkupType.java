package io.privonor.wave;

/**
 * How an ad's creative is rendered: an MRAID web ad or a VAST video.
 */
public enum AdMarkupType {
    MRAID,
    VAST
}
