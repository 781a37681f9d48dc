/*
 * Static helper that asks the main Looper whether the calling thread is its own.
 */
package io.privonor.wave;

import android.os.Looper;

public abstract class ThreadGuard {
    public static final void checkMainThread() {
        Looper.getMainLooper().isCurrentThread();
    }
}
