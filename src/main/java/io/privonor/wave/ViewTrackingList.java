/*
 * An ArrayList of views that tells each ViewAddedListener in its registry about every view added
 * through add(View). Lookup and removal reject non-View arguments before scanning.
 */
package io.privonor.wave;

import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewTrackingList extends ArrayList<View> {
    public final ListenerRegistry2 viewListeners;

    public ViewTrackingList(ListenerRegistry2 finishListeners) {
        super();
        this.viewListeners = finishListeners;
    }

    @Override
    public boolean add(View view) {
        // Only this single-argument add notifies; views inserted through other add methods are not
        // reported. ArrayList.add returns true, so each call here notifies.
        boolean added = super.add(view);

        if (added) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may add or remove
            // listeners without a ConcurrentModificationException.
            for (ViewAddedListener viewListener : (CopyOnWriteArrayList<ViewAddedListener>) this.viewListeners.listeners) {
                try {
                    // If one listener throws, the remaining listeners still run and add still
                    // returns its result.
                    viewListener.onViewAdded(view);
                } catch (Exception ignored) {
                    // Listener failures are ignored.
                }
            }
        }

        return added;
    }

    @Override
    public boolean contains(Object o) {
        // Non-View arguments, null included, return false or -1 at once without scanning the list.
        if (o instanceof View) {
            return super.contains((View) o);
        } else {
            return false;
        }
    }

    @Override
    public int indexOf(Object o) {
        if (o instanceof View) {
            return super.indexOf((View) o);
        } else {
            return -1;
        }
    }

    @Override
    public int lastIndexOf(Object o) {
        if (o instanceof View) {
            return super.lastIndexOf((View) o);
        } else {
            return -1;
        }
    }

    @Override
    public boolean remove(Object o) {
        if (o instanceof View) {
            return super.remove((View) o);
        } else {
            return false;
        }
    }
}
