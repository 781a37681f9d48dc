/*
 * Holds a copy-on-write listener list, whose iterators see a snapshot while listeners change, and
 * a ViewTrackingList given this registry.
 */
package io.privonor.wave;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {

    public static ListenerRegistry2 instance;
    public final CopyOnWriteArrayList listeners;
    public final ViewTrackingList dispatcher;

    public ListenerRegistry2() {
        CopyOnWriteArrayList list = new CopyOnWriteArrayList();
        listeners = list;
        dispatcher = new ViewTrackingList(this);
    }
}
