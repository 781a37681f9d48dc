package io.privonor.wave;

import io.privonor.wave.ad.AdType;

/**
 * A loader of one type of ad.
 */
public abstract class AdEventBase {
    public abstract AdType getAdType();
}
