package io.privonor.wave;

/**
 * Creates new instances of one class.
 */
public abstract class Instantiator {
    public abstract Object instance();
}
