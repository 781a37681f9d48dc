package io.privonor.wave;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.functions.Function0;

/**
 * Opens the app's default SharedPreferences (where a CMP stores the IAB TCF keys) for
 * AppComponents.lazyHelper.
 */
public final class HelperInitializer implements Function0<SharedPreferences> {
    public final AppComponents components;

    public HelperInitializer(AppComponents components) {
        this.components = components;
    }

    @Override
    public SharedPreferences invoke() {
        return PreferenceManager.getDefaultSharedPreferences(components.context);
    }
}
