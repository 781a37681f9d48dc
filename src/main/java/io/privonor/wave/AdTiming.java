package io.privonor.wave;

/**
 * The bid information a BaseAd carries as bidInfo. No code reads its parts yet, so it holds none.
 */
public final class AdTiming {
}
