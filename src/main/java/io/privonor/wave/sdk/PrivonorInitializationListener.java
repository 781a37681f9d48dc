package io.privonor.wave.sdk;

/**
 * The app's listener for the outcome of WaveInitializer.init.
 */
public interface PrivonorInitializationListener {
    void onInitializationSuccess();

    void onInitializationFailed(Throwable error);
}
