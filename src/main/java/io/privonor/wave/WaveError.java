package io.privonor.wave;

/**
 * An error the SDK reports by name (for example "WaveTimeout").
 */
public class WaveError {
    public final String message;

    public WaveError(String message) {
        this.message = message;
    }
}
