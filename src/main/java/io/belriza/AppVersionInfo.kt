/*
 * Serializes the app's version name and code, writing JSON null for a missing value so both keys
 * are always present; ApplicationVersion is another name for this class.
 */
package io.belriza

import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import org.json.JSONObject

/** The host app's version name and code. */
class AppVersionInfo(val versionName: String?, val versionCode: String?) : JsonSerializable {
    override fun toJson(formatter: IsoDateFormats): JSONObject = JSONObject().apply {
        put("versionName", versionName ?: JSONObject.NULL)
        put("versionCode", versionCode ?: JSONObject.NULL)
    }
}

typealias ApplicationVersion = AppVersionInfo
