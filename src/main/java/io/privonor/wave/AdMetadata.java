package io.privonor.wave;

/**
 * The advertised app, as the ad names it: store id, name, category and bundle.
 */
public final class AdMetadata {
    public final String appId;
    public final String appName;
    public final String category;
    public final String bundle;

    public AdMetadata(String appId, String appName, String category, String bundle) {
        this.appId = appId;
        this.appName = appName;
        this.category = category;
        this.bundle = bundle;
    }
}
