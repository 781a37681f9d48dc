package io.privonor.wave;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * What the ad screen reads from the app's context when it opens.
 */
public final class ServiceContainer {
    private final Context context;

    public ServiceContainer(Context context) {
        this.context = context;
    }

    /**
     * Read anew on each call, so it follows the screen as it turns.
     */
    public AdOptions getAdOptions() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AdOptions(metrics.heightPixels > metrics.widthPixels);
    }
}
