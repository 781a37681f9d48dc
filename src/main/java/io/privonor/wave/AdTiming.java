package io.privonor.wave;

/**
 * The bid information a BaseAd carries as bidInfo: the install prompt page the ad screen shows
 * after the main creative, if the ad has one.
 */
public final class AdTiming {
    /** The install prompt page of the ad, when it has one: its local file and the query it opens with. */
    public String path;
    public String query = "";

    public boolean hasCreative() { return path != null && new java.io.File(path).exists(); }
}
