package io.privonor.wave;

/**
 * The VAST settings a VastAd is built with.
 */
public final class VastConfig {
}
