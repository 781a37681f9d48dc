/*
 * Generic source that exposes a current value and accepts a Listener.
 */
package io.privonor.wave;

public interface ValueSource<T> {

    T getValue();

    void accept(Listener listener);
}
