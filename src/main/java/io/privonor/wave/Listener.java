package io.privonor.wave;

/**
 * A listener of a ValueSource: given each value its source broadcasts after it was added.
 */
public interface Listener {

    void accept(Object value);
}
