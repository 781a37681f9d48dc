package io.privonor.wave;

/**
 * The video settings of a VAST ad (its creativeInfo.video): the creative's own settings and the
 * skip settings; either is null when the backend sent none.
 */
public final class AdConfigVideo {
    public final AdCreative creative;
    public final SkipConfig skip;

    public AdConfigVideo(AdCreative creative, SkipConfig skip) {
        this.creative = creative;
        this.skip = skip;
    }
}
