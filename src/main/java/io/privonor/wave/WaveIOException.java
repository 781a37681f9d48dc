package io.privonor.wave;

import java.io.IOException;

/**
 * An IOException that carries only a message, with no cause.
 */
public final class WaveIOException extends IOException {
    public WaveIOException(String message) {
        super(message);
    }
}
