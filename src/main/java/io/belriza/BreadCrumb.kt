/*
 * Serializes one breadcrumb (a message, category, log level and time) into a JSON object, and
 * gives a readable string form for debugging.
 */
package io.belriza

import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

internal class BreadCrumb(
    private val message: String,
    private val category: String,
    private val level: LogLevel,
    private val timeStamp: Date,
): JsonSerializable {
    @Throws(JSONException::class)
    override fun toJson(formatter: IsoDateFormats): JSONObject {
        return JSONObject().apply {
            put("message", message)
            put("category", category)
            put("level", level)
            // The Date is not stored directly: the supplied formatter turns it into the value
            // stored under "timestamp".
            put("timestamp", formatter.format2(timeStamp))
        }
    }

    override fun toString(): String {
        return "BreadCrumb{" +
                "message='$message', " +
                "category='$category', " +
                "level=$level, " +
                "timeStamp=$timeStamp" +
                "}"
    }
}
