/*
 * Backs RemoteConfigStore and the fetch throttle with one private SharedPreferences file. The
 * assignments are kept as the raw JSON string, and the last-fetch and blocked-until times as longs
 * in seconds. Writes use apply, so a value can be read back at once while it reaches disk
 * asynchronously.
 */
package io.belriza.config

import android.content.Context
import io.belriza.config2.RemoteConfigStore
import org.json.JSONObject

/** Keeps the remote-config assignments and the fetch times in the app's preferences. */
internal class DeviceStorage(context: Context) : RemoteConfigStore {
    private val prefs = context.getSharedPreferences("belriza_remote_config", Context.MODE_PRIVATE)

    override fun loadAssignments(): Map<String, Assignment>? {
        val json = prefs.getString(ASSIGNMENTS, null) ?: return null
        // Parses on every call; malformed JSON throws JSONException, and of two assignments with
        // the same key the later one is kept.
        return Assignment.parseAssignments(JSONObject(json)).associateBy { it.configKey }
    }

    override fun storeAssignments(json: String) {
        prefs.edit().putString(ASSIGNMENTS, json).apply()
    }

    /**
     * Reads 0 when no fetch was ever recorded.
     */
    var lastFetchSeconds: Long
        get() = prefs.getLong(LAST_FETCH, 0)
        set(value) = prefs.edit().putLong(LAST_FETCH, value).apply()

    /** The server's Retry-After: no fetch before this time. */
    var blockedUntilSeconds: Long
        get() = prefs.getLong(BLOCKED_UNTIL, 0)
        set(value) = prefs.edit().putLong(BLOCKED_UNTIL, value).apply()

    private companion object {
        const val ASSIGNMENTS = "assignments"
        const val LAST_FETCH = "last_fetch_seconds"
        const val BLOCKED_UNTIL = "blocked_until_seconds"
    }
}
