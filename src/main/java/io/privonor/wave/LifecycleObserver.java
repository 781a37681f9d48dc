package io.privonor.wave;

import android.app.Activity;

/**
 * Told of the app's activity lifecycle by ActivityHost.
 */
public interface LifecycleObserver {
    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);
}
