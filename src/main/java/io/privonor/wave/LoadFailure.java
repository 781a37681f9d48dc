package io.privonor.wave;

/**
 * A failed load of an ad resource, with what caused it.
 */
public class LoadFailure extends Exception {
    public LoadFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
