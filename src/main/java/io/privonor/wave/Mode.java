package io.privonor.wave;

/**
 * Base of the singleton mode values.
 */
public abstract class Mode {
}
