/*
 * Builds a MediationImpressionInfo from an opaque waterfall object by pulling fields through
 * AppLovinAdLookup accessors and reading an embedded JSONObject found by FieldGraphSearch.
 * parseWaterfallResponse first fetches the positional response list, then the waterfall JSON.
 * parseImpressions turns that JSON's per-entry array into ImpressionData, matching each entry to a
 * response by index. Network-specific identifiers are kept only where NetworkDataPolicy allows
 * them for the network names in settings. Failures in the JSON part or in single entries are
 * logged with the AppLovin version and skipped, while other failures surface as a failed Result.
 */
package io.privonor.wave

import org.json.JSONArray
import org.json.JSONObject

abstract class AlImpressionParser(
    settings: ConfigHolder
) : ImpressionParser {

    /**
     * Read through getValue on each parse, so policy checks use the network names current at that
     * call.
     */
    val settings: ValueSource<AdConfig> = settings

    /**
     * Wrapped in runCatching, so an exception outside the inner try, such as one from an accessor
     * below, returns a failed Result instead of throwing. The inner try only shields the waterfall
     * JSON fields, which then stay null.
     */
    override fun parseWaterfallResponse(waterfallRaw: Any) = runCatching {
        val responses = getResponseList(waterfallRaw)
        // The winner's ad unit id; here it only decides whether the winner's creative id may be
        // kept. A non-String result becomes null.
        val winnerAdUnitId = AppLovinAdLookup
            .adUnitIdMethod.value(waterfallRaw) as? String
        var infoJson: String? = null
        var pubId: String? = null
        var winnerNetworkCreativeId: String? = null
        var wfImpressions: List<ImpressionData>? = null
        try {
            val obj = FieldGraphSearch.getFieldValuesOfType(
                JSONObject::class.java,
                waterfallRaw
            ).firstOrNull {
                // Takes the first JSONObject anywhere in the object graph that has this key; any
                // others are ignored.
                it.has(StringConstants.textValue30)
            }
            // Without a waterfall object the impression is still reported, just without waterfall details
            if (obj != null) {
                infoJson = obj.optString(StringConstants.textValue30)
                    .takeIf { it.isNotEmpty() }
                pubId = obj.optJSONObject(StringConstants.textValue31)
                    ?.optString(StringConstants.textValue32)
                    ?.takeIf { it.isNotEmpty() }
                val networkNames = settings.getValue().networkNames
                val networkCreativeId = obj.optString(StringConstants.textValue33)
                // The creative id is always read, but kept only when the policy allows the MC
                // field for this winner ad unit; otherwise it stays null.
                if (NetworkDataPolicy.isAllowed(networkNames, winnerAdUnitId, NetworkDataField.MC)) {
                    winnerNetworkCreativeId = networkCreativeId.takeIf {
                        it.isNotEmpty()
                    }
                }
                // A missing array leaves wfImpressions null, which differs from an empty list when
                // the array exists but every entry fails.
                wfImpressions = obj.optJSONArray(StringConstants.textValue34)
                    ?.let {
                        parseImpressions(it, responses, networkNames)
                    }
            }
        } catch (error: Throwable) {
            AppLogger.instance.logError(
                LogTag.Logger,
                LogTag.LA,
                LogTag.WfImp,
                "Failed to parse wf json during al impression event",
                error,
                "alVersion" to AppLovinAdLookup.alVersion.value
            )
        }

        val info = AppLovinAdLookup.adInfoMethod.value(waterfallRaw)
        val adProviderIntegration = info?.let {
            AppLovinAdLookup.adTypeMethod.value(it)
        } as? String
        val placementId = AppLovinAdLookup.placementIdMethod.value(waterfallRaw)
            ?.toString()
        val adSize = AppLovinAdLookup.formatMethod.value(waterfallRaw) as? String
        val adNetworkName = (AppLovinAdLookup.nameMethod.value(waterfallRaw)
            ?: AppLovinAdLookup.fallbackNameMethod.value(waterfallRaw)) as? String
        // Three different integration values all map to VIDEO_INTERSTITIAL; any unlisted or null
        // value gives a null format.
        val adFormat = when (adProviderIntegration) {
            StringConstants.textValue36 -> PlacementFormat.VIDEO_REWARDED
            StringConstants.textValue37 -> PlacementFormat.VIDEO_INTERSTITIAL
            StringConstants.textValue38 -> PlacementFormat.VIDEO_INTERSTITIAL
            StringConstants.textValue39 -> PlacementFormat.VIDEO_INTERSTITIAL
            StringConstants.textValue40 -> PlacementFormat.BANNER
            else -> null
        }
        val networkSdkVersion =
            AppLovinAdLookup.networkVersionMethod.value(waterfallRaw) as? String
        // Delegated to the subclass and kept separate from winnerAdUnitId.
        val adUnitId = extractAdUnitId(waterfallRaw)
        return@runCatching MediationImpressionInfo(
            placementId = placementId,
            adUnitId = adUnitId,
            adSize = adSize,
            adNetworkName = adNetworkName,
            adProviderIntegration = adProviderIntegration,
            adFormat = adFormat,
            sdkVersion = networkSdkVersion,
            infoJson = infoJson,
            adNetworkPubId = pubId,
            wfImpressionData = wfImpressions,
            winnerAdUnitId = winnerAdUnitId,
            winnerNetworkCreativeId = winnerNetworkCreativeId
        )
    }

    /**
     * Subclasses decide how the reported ad unit id is read from the raw waterfall object;
     * returning null is allowed.
     */
    abstract fun extractAdUnitId(waterfallRaw: Any): String?

    companion object {
        fun parseImpressions(
            impressionsJson: JSONArray,
            responses: List<Any>?,
            networks: List<String>?
        ): ArrayList<ImpressionData> {
            val wfImpressions = arrayListOf<ImpressionData>()
            // Index n pairs each JSON entry with the response at the same position, so both must
            // share one ordering. A shorter or null response list just leaves the response-derived
            // fields null.
            for (n in 0..<impressionsJson.length()) {
                try {
                    val obj = impressionsJson.getJSONObject(n)
                    val adUnitId = obj.optString(StringConstants.textValue41)
                        .takeIf { it.isNotEmpty() }
                    val responseAtIndex = responses?.getOrNull(n)
                    val networkCreativeId =
                        responseAtIndex?.let {
                            // A null accessor, like a missing response, yields a null id rather
                            // than an error.
                            AppLovinAdLookup.creativeIdMethod.value?.invoke(it)?.toString()
                        }
                    val lineItemId =
                        (if (responseAtIndex != null) AppLovinAdLookup
                            .lineItemIdMethod.value?.invoke(responseAtIndex) else null) as? Long
                    // Empty strings become null first. The policy check then drops the value when
                    // BR is not allowed for this entry's ad unit id.
                    val alNetworkCreativeId = obj
                        .optString(StringConstants.textValue42)
                        .takeIf { it.isNotEmpty() }
                        .takeIf {
                            NetworkDataPolicy.isAllowed(networks, adUnitId, NetworkDataField.BR)
                        }
                    val wfAdNetworkCampaignId = obj
                        .optString(StringConstants.textValue43)
                        .takeIf { it.isNotEmpty() }
                        .takeIf {
                            NetworkDataPolicy.isAllowed(networks, adUnitId, NetworkDataField.BC)
                        }
                    val wfCreativeId = obj.optString(StringConstants.textValue44)
                        .takeIf { it.isNotEmpty() }
                    val wfNetworkAdUnitId = obj.optString(StringConstants.textValue45)
                        .takeIf { it.isNotEmpty() }
                    val wfEcpm = obj.optJSONObject(StringConstants.textValue46)
                        ?.optDouble(StringConstants.textValue47)?.let {
                            // optDouble returns NaN when the key is absent or not numeric, so NaN
                            // is mapped to null; e.g. a missing value gives null, while 1.25 stays
                            // 1.25.
                            if (it.isNaN()) {
                                return@let null
                            }
                            return@let it
                        }
                    // Unlike the fields above, a missing value here is not null: optLong gives 0.
                    val wfLineItemId = obj.optLong(StringConstants.textValue48)

                    wfImpressions.add(
                        ImpressionData(
                            adUnitId = adUnitId,
                            wfCreativeId = wfCreativeId,
                            wfNetworkAdUnitId = wfNetworkAdUnitId,
                            campaignId = alNetworkCreativeId,
                            wfAdNetworkCampaignId = wfAdNetworkCampaignId,
                            ecpm = wfEcpm,
                            wfLineItemId = wfLineItemId,
                            networkCreativeId = networkCreativeId,
                            lineItemId = lineItemId
                        )
                    )
                } catch (throwable: Throwable) {
                    // A bad entry is logged and skipped, so later entries still parse and the list
                    // may be shorter than the array.
                    AppLogger.instance.logError(
                        LogTag.Logger,
                        LogTag.LA,
                        "Failed to get index $n wf during al impression event",
                        throwable,
                        "alVersion" to AppLovinAdLookup.alVersion.value,
                    )
                }
            }
            return wfImpressions
        }

        fun getResponseList(waterfallRaw: Any): List<Any>? {
            return try {
                val response = AppLovinAdLookup.responseMethod.value(waterfallRaw)
                val responseList = response?.let {
                    AppLovinAdLookup.responseListMethod.value?.invoke(it)
                }
                // A non-List result becomes null; element types are not checked.
                responseList as? List<Any>?
            } catch (error: Throwable) {
                AppLogger.instance.logError(
                    LogTag.Logger,
                    LogTag.LA,
                    LogTag.WfImp,
                    "Failed to get network response during al impression event",
                    error,
                    "alVersion" to AppLovinAdLookup.alVersion.value,
                )
                // Returning null lets parsing continue without response-derived fields.
                null
            }
        }
    }

}
