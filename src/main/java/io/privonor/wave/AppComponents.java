/*
 * Holds the application context and package info reader, and defers building a helper until
 * lazyHelper is first read.
 */
package io.privonor.wave;

import android.app.Application;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppComponents {
    public final Context context;
    public final PackageInfoReader preferences;
    public final Lazy lazyHelper;

    public AppComponents(Application context, PackageInfoReader preferences) {
        this.context = context;
        this.preferences = preferences;

        // The initializer receives this holder; context and preferences are assigned just before,
        // so it can read them.
        this.lazyHelper = LazyKt.lazy(new HelperInitializer(this));
    }
}
