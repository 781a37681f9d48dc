/*
 * AdViewState case labelled Loading whose instances are all equal to each other, share one
 * constant hash code and print as Loading; LOADING is the shared instance.
 */
package io.privonor.wave;

public final class LoadingState extends AdViewState {
    public static final LoadingState LOADING = new LoadingState();

    public LoadingState() {
        super("Loading");
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ||
                (other instanceof LoadingState);
    }

    @Override
    public final int hashCode() {
        return -1147832512;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
