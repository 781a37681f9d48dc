package io.privonor.wave;

/**
 * Why a slot failed; a FailedState is made from one.
 */
public interface AndroidAdViewState {
}
