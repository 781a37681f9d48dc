package io.privonor.wave;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The persisted config store: the config sections fetched by the SDK are kept in the app's
 * SharedPreferences, each Wire message encoded with its ADAPTER and stored as Base64 under its key.
 */
public final class ConfigSource {
    public final Context context;
    public final Lazy preferences;

    public ConfigSource(Context context) {
        this.context = context;
        // The preferences file is opened on first access, not in the constructor.
        this.preferences = LazyKt.lazy(() -> context.getSharedPreferences("io.privonor.wave.config", Context.MODE_PRIVATE));
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferences.getValue();
    }

    /**
     * Returns the section stored under key, or the default when nothing is stored or the stored
     * bytes don't decode as that message type.
     */
    public static <T> T read(ConfigSource source, String key, Class<T> type, T defaultValue) {
        String encoded = read(source, key);
        if (encoded == null) return defaultValue;
        try {
            ProtoAdapter adapter = ProtoAdapter.get((Class) type);
            return (T) adapter.decode(Base64.decode(encoded, Base64.NO_WRAP));
        } catch (Exception e) {
            AppLogger.instance.logWarn(LogTag.Init, "Failed to read stored config", e,
                    new kotlin.Pair<>("Key", key));
            return defaultValue;
        }
    }

    public static <T> T readConfig(ConfigSource source, String key, Class<T> type, T defaultValue) {
        return read(source, key, type, defaultValue);
    }

    public static <T> T load(ConfigSource source, String key, Class<T> type, T defaultValue) {
        return read(source, key, type, defaultValue);
    }

    /** The raw string stored under key, or null. */
    public static String read(ConfigSource source, String key) {
        return source.getPreferences().getString(key, null);
    }

    /** Encodes value with the ADAPTER of type and stores it under key. */
    public static void store(ConfigSource source, String key, Object value, Class type) {
        byte[] bytes = ProtoAdapter.get((Class) type).encode(value);
        source.getPreferences().edit().putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
    }

    public final long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public final void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public final boolean has(String key) {
        return getPreferences().contains(key);
    }

    public final boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public final void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public final void clear(String[] keys) {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
