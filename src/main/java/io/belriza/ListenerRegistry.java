/*
 * Holds listeners under ids counted up from 1. subscribe returns a Subscription lambda that
 * removes only its own id, so calling it twice does nothing.
 */
package io.belriza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ListenerRegistry {
    private int nextId = 1;
    private final Map listeners = new HashMap();

    synchronized Subscription subscribe(Object listener) {
        final int id = this.nextId;
        this.nextId = id + 1;
        this.listeners.put(Integer.valueOf(id), listener);
        // the returned subscription removes this listener again
        return () -> {
            synchronized (this) {
                this.listeners.remove(Integer.valueOf(id));
            }
        };
    }

    void dispatch(Callback callback) {
        List snapshot;
        synchronized (this) {
            // The values are copied under the lock and the listeners are called outside it, so a
            // callback can subscribe or unsubscribe without a ConcurrentModificationException.
            // Call order follows the HashMap and is unspecified.
            snapshot = new ArrayList(this.listeners.values());
        }
        for (Object listener : snapshot) {
            callback.accept(listener);
        }
    }

    interface Callback {
        void accept(Object listener);
    }
}
