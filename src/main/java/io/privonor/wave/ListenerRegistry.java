package io.privonor.wave;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of a config ValueSource; accept(value) hands the value to each, in the order added.
 */
public final class ListenerRegistry {
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public final void add(Listener listener) {
        listeners.add(listener);
    }

    public final void accept(Object value) {
        for (Listener listener : listeners) {
            listener.accept(value);
        }
    }
}
