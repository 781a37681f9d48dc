/*
 * An immutable holder that keeps only its constructor's first Boolean, exposed as enabled.
 */
package io.privonor.wave;

public final class FlagState {
    public final Boolean enabled;

    public FlagState(Boolean enabled, Boolean disabled, Boolean overlay) {
        this.enabled = enabled;
    }
}
