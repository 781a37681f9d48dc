package io.privonor.wave;

/**
 * Log keys of an ad model's own parts; EXTRA_DATA keys its markup type (MRAID or VAST).
 */
public final class AdKeys {
    public static final NamedEnum EXTRA_DATA = new LogKey("ExtraData");

    private AdKeys() {
    }
}
