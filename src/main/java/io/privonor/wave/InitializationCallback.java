/*
 * Adapts the lifecycle's two-way start callback to the app's initialization listener: a finished
 * start goes to the success call, and a failure's throwable goes to the failure call unchanged.
 */
package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;
import io.privonor.wave.sdk.PrivonorInitializationListener;

/**
 * Hands the lifecycle's start result on to the app's listener.
 */
public final class InitializationCallback implements WaveLifecycle.Callback {
    public final PrivonorInitializationListener listener;

    public InitializationCallback(PrivonorInitializationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStarted() {
        listener.onInitializationSuccess();
    }

    @Override
    public void onFailed(Throwable error) {
        listener.onInitializationFailed(error);
    }
}
