package io.privonor.wave;

/**
 * OM action: a video ad was loaded, with its skip offset and whether it is rewarded (a rewarded
 * video counts as not skippable).
 */
public final class LoadedMediaAction implements Tagged {
    public final long skipOffset;
    public final boolean skippable;

    public LoadedMediaAction(long skipOffset, boolean skippable) {
        this.skipOffset = skipOffset;
        this.skippable = skippable;
    }
}
