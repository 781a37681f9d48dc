package io.privonor.wave;

/**
 * Base of the SDK's own exceptions.
 */
public class WaveException extends RuntimeException {
    public WaveException(String message, Throwable cause) {
        super(message, cause);
    }
}
