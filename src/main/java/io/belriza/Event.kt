package io.belriza

import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import java.util.Date
import org.json.JSONObject

/** One tracked record of the app, such as an ad impression or a purchase, sent in an EventPayload. */
class Event(val type: String, val date: Date, val attributes: JSONObject) : JsonSerializable {
    override fun toJson(formatter: IsoDateFormats): JSONObject = JSONObject().apply {
        put("type", type)
        put("date", formatter.format2(date))
        put("attributes", attributes)
    }
}
