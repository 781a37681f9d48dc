package io.belriza

import org.json.JSONObject

/**
 * The SDK config the backend hands out with the remote config and the database keeps:
 * {"logEnabled": bool, "ruleSet": {"rules": ["sendBatch", ...]}}, the rules naming ApiService calls
 * to hold back.
 */
class RemoteConfig(json: JSONObject) {
    val logEnabled: Boolean = json.optBoolean("logEnabled", true)
    val ruleSet: RuleSet = RuleSet(json.optJSONObject("ruleSet") ?: JSONObject())

    class RuleSet(json: JSONObject) {
        val rules: List<String> = json.optJSONArray("rules")?.let { array -> List(array.length()) { array.getString(it) } }
            ?: emptyList()
    }
}
