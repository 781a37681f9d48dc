package io.privonor.wave;

/**
 * The state of a web-view slot before it has a web view, and again after it is destroyed.
 */
public final class CompanionStateNone extends AdViewState {
    public static final CompanionStateNone INSTANCE = new CompanionStateNone();

    private CompanionStateNone() {
        super("None");
    }
}
