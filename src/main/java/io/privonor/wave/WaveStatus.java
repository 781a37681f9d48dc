package io.privonor.wave;

/**
 * A state the SDK reports by name (for example "WaveTimeout").
 */
public class WaveStatus {
    public final String name;

    public WaveStatus(String name) {
        this.name = name;
    }
}
