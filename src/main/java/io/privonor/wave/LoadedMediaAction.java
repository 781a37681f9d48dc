package io.privonor.wave;

/**
 * OM action: a video ad was loaded, with its skip offset and whether it is rewarded (a rewarded
 * video counts as not skippable).
 */
public final class LoadedMediaAction implements Tagged {
    public final long skipOffset;
    public final boolean rewarded;

    public LoadedMediaAction(long skipOffset, boolean rewarded) {
        this.skipOffset = skipOffset;
        this.rewarded = rewarded;
    }
}
