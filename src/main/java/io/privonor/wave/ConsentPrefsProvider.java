package io.privonor.wave;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * The preferences ConsentPreferencesWatcher reads consent from: the app's default
 * SharedPreferences, opened once by its AppComponents.
 */
public final class ConsentPrefsProvider implements Function0<SharedPreferences> {
    public final ConsentPreferencesWatcher watcher;

    public ConsentPrefsProvider(ConsentPreferencesWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public SharedPreferences invoke() {
        return (SharedPreferences) watcher.context.lazyHelper.getValue();
    }
}
