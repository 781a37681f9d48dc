package io.belriza.dto

import io.belriza.billing.IsoDateFormats
import io.belriza.billing.JsonSerializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * DTO to register the activation of experiments.
 *
 * @property installInstanceId Identifier of the app install instance.
 * @property experimentIds List of experiment IDs.
 */
internal data class ActivateExperimentsDto(
    private val installInstanceId: String,
    private val experimentIds: List<String>
) : JsonSerializable {
    @Throws(JSONException::class)
    override fun toJson(formatter: IsoDateFormats): JSONObject {
        // Produces {"installInstanceId": ..., "experimentIds": [...]}.
        val jsonObject = JSONObject()
        jsonObject.put("installInstanceId", installInstanceId)
        // Ids keep list order and duplicates. An empty list still writes the key with an empty
        // array.
        val jsonArray = JSONArray()
        for (id in experimentIds) {
            jsonArray.put(id)
        }
        jsonObject.put("experimentIds", jsonArray)
        return jsonObject
    }

    /**
     * The list prints through List.toString, for example "[a, b]".
     */
    override fun toString(): String {
        return "DTOActivateExperiments(" +
                "installInstanceId=" + installInstanceId +
                ", experimentIds=" + experimentIds +
                ")"
    }
}
