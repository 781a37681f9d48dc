package io.privonor.wave;

/**
 * Thrown when JSON does not have the shape an adapter expects; the message names the path.
 */
public final class JsonDataException extends RuntimeException {
    public JsonDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
