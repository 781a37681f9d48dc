package io.privonor.wave;

/**
 * OM action: a display ad was loaded.
 */
public final class LoadedAdAction implements Tagged {
    public static final LoadedAdAction INSTANCE = new LoadedAdAction();
}
