package io.privonor.wave;

/**
 * The video settings of a VAST ad (its creativeInfo.video): the creative's own settings and the
 * skip settings; either is null when the backend sent none.
 */
public final class AdConfigVideo {
    public final AdCreative creative;
    public final SkipConfig skip;
    /** Sound settings; null plays at full volume with sound on. */
    public MuteConfig mute;
    /** LOOP starts the video over at its end; null plays it once. */
    public PlaybackMode playbackMode;
    /** Set when the backend says to mute (true) or unmute (false) at start. */
    public Boolean autoMute;
    /** The pixel reported once the video started. */
    public AdCreative videoConfig;
    /** The close control of the companion shown after the video; null uses the defaults. */
    public SkipConfig companion;

    public AdConfigVideo(AdCreative creative, SkipConfig skip) {
        this.creative = creative;
        this.skip = skip;
    }
}
