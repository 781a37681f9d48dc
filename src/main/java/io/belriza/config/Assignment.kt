/*
 * Represents one remote config assignment and converts it to and from JSON, so what toJson writes
 * is read back by the JSONObject constructor under the same keys.
 */
package io.belriza.config

import org.json.JSONArray
import org.json.JSONObject

data class Assignment(
    val configKey: String,
    val configValue: String,
    val experimentId: String,
    val isPending: Boolean
) {
    /**
     * getString throws JSONException if any of the three string keys is missing, while a missing
     * pending flag defaults to true.
     */
    constructor(jsonObject: JSONObject) : this(
        configKey = jsonObject.getString("configKey"),
        configValue = jsonObject.getString("configValue"),
        experimentId = jsonObject.getString("experimentId"),
        isPending = jsonObject.optBoolean("pending", true)
    )

    internal fun toJson(): JSONObject {
        return JSONObject().apply {
            put("configKey", configKey)
            put("configValue", configValue)
            put("experimentId", experimentId)
            put("pending", isPending)
        }
    }

    companion object {
        fun parseAssignments(jsonObject: JSONObject): List<Assignment> {
            // A missing or non-array assignments field gives an empty list instead of an error.
            val array = jsonObject.optJSONArray("assignments") ?: return emptyList()

            return List(array.length()) { index ->
                val entry = array.getJSONObject(index)
                Assignment(entry)
            }
        }
    }
}
