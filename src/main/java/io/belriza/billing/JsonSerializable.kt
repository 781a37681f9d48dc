package io.belriza.billing

import org.json.JSONException
import org.json.JSONObject

/** A request part that writes itself as a JSON object, its dates through the given formats. */
interface JsonSerializable {
    @Throws(JSONException::class)
    fun toJson(formatter: IsoDateFormats): JSONObject
}
