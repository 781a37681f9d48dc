/*
 * Holds a caller-supplied PackageInfoReader together with the shared UrlEncoder.INSTANCE as its
 * fallback.
 */
package io.privonor.wave;

public final class ConfigBundle {
    public final PackageInfoReader source;
    public final UrlEncoder fallback;
    public ConfigBundle(PackageInfoReader source) {
        this.source = source;
        this.fallback = UrlEncoder.INSTANCE;
    }
}
