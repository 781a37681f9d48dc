/*
 * Wraps the SDK version string: it serializes as {"version": ...} in request bodies and prints as
 * the bare string.
 */
package io.belriza

import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable
import org.json.JSONObject

/** This SDK's version. */
class SdkVersionInfo(val version: String) : JsonSerializable {
    override fun toJson(formatter: IsoDateFormats): JSONObject = JSONObject().put("version", version)

    override fun toString(): String = version
}
