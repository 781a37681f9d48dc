/*
 * Public contract for reading typed config values by key, fetching and activating remote config,
 * activating listed experiments and listing all assignments. The typed getters return nullable
 * values and may throw JSONException, and the async operations return AsyncFuture<Void>.
 */
package io.belriza.config

import io.belriza.AsyncFuture
import org.json.JSONException

public interface RemoteConfig {
    @Throws(JSONException::class)
    public fun getString(configKey: String): String?

    @Throws(JSONException::class)
    public fun getLong(configKey: String): Long?

    @Throws(JSONException::class)
    public fun getDouble(configKey: String): Double?

    @Throws(JSONException::class)
    public fun getInt(configKey: String): Int?

    @Throws(JSONException::class)
    public fun getBoolean(configKey: String): Boolean?

    fun setConfig(settings: BelrizaRemoteConfigSettings)

    public fun fetchAndActivate(): AsyncFuture<Void>

    @Throws(JSONException::class)
    public fun fetch(): AsyncFuture<Void>

    public fun activate(experiments: List<String>): AsyncFuture<Void>

    @Throws(JSONException::class)
    public fun getAll(): List<Assignment>
}
