package io.privonor.wave;

import android.view.View;

/** Told of each root view added to a ViewTrackingList. */
public interface ViewAddedListener {
    void onViewAdded(View view);
}
