/*
 * An AdViewState whose base class is given the label "Failed"; the constructor argument is not
 * stored.
 */
package io.privonor.wave;

public final class FailedState extends AdViewState {

    public FailedState(AndroidAdViewState delegate) {
        super("Failed");
    }
}
