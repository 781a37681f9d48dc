package io.privonor.wave;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Whether this is the app's first launch with the SDK: true until a launch is recorded in the
 * config store, which the first check does.
 */
public final class FirstLaunchCheck implements Function0<Boolean> {
    static final String KEY = "io.privonor.wave.LAUNCHED";
    public final ComponentHolder holder;

    public FirstLaunchCheck(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public Boolean invoke() {
        SharedPreferences preferences = holder.source.getPreferences();
        boolean first = !preferences.contains(KEY);
        if (first) {
            preferences.edit().putBoolean(KEY, true).apply();
        }
        return first;
    }
}
