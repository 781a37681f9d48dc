/*
 * Resolves an ad's target app id at impression time by reading ad objects through reflected fields
 * and methods from AppLovinAdLookup. extractAdUnitId first requires the foreground activity's
 * class name to equal a configured constant. It then reads a static wrapper field, reads the ad
 * field from that wrapper, and passes the ad to extractTarget. extractTarget tries a reflected
 * getter first and falls back to a regex over the ad's toString. Each failure is logged with the
 * reported SDK version and yields null rather than throwing.
 */
package io.privonor.wave

class AlImpressionAppIdResolver(
    private val adapter: ActivityHost,
    config: ConfigHolder,
) : AlImpressionParser(config) {

    /**
     * Lazy, so the regex is compiled only when the toString fallback is first needed; for "x
     * target='abc' y" it captures "abc".
     */
    private val targetRegex by lazy {
        Regex(""" target='([^']+)'""")
    }

    override fun extractAdUnitId(maxAd: Any): String? {
        // Only resolve the appId while the expected activity is in front
        val activity = adapter.currentActivity?.get()
        // canonicalName is null for anonymous or local classes, so simpleName is the fallback.
        val adapterName = activity?.javaClass?.canonicalName
            ?: activity?.javaClass?.simpleName
        // A null activity gives a null name, which fails this check and returns null.
        if (adapterName != StringConstants.textValue28) return null

        val wrapperField = AppLovinAdLookup.wrapperField.value
        val adField = AppLovinAdLookup.adField.value

        if (wrapperField == null || adField == null) {
            // When both fields are missing, only the wrapper field is named in the reason.
            val reason = if (wrapperField == null) "al wrapper field not resolved" else "al ad field not resolved"
            AppLogger.instance.logError(
                LogTag.Logger,
                LogTag.LA,
                LogTag.AppIdImp,
                reason,
                "alVersion" to AppLovinAdLookup.alVersion.value,
            )
            return null
        }

        return try {
            // Passing null as the receiver reads a static field.
            val wrapper = wrapperField.get(null)
            if (wrapper == null) {
                AppLogger.instance.logError(
                    LogTag.Logger,
                    LogTag.LA,
                    LogTag.AppIdImp,
                    "al wrapper null at impression event",
                    "alVersion" to AppLovinAdLookup.alVersion.value,
                )
                null
            } else {
                val ad = adField.get(wrapper)
                if (ad == null) {
                    AppLogger.instance.logError(
                        LogTag.Logger,
                        LogTag.LA,
                        LogTag.AppIdImp,
                        "al ad null at impression event",
                        "alVersion" to AppLovinAdLookup.alVersion.value,
                    )
                    null
                } else {
                    extractTarget(ad)
                }
            }
        } catch (t: Throwable) {
            // Reflection failures, such as access or type errors from get, end here and produce
            // null.
            AppLogger.instance.logError(
                LogTag.Logger,
                LogTag.LA,
                LogTag.AppIdImp,
                "Failed to get appId during al impression event",
                t,
                "alVersion" to AppLovinAdLookup.alVersion.value,
            )
            null
        }
    }

    fun extractTarget(ad: Any): String? {
        val getTarget = AppLovinAdLookup.targetMethod.value

        // A missing method gives a null target, and a non-String result becomes null through the
        // safe cast; both fall through to the regex.
        val target = getTarget?.invoke(ad, StringConstants.textValue35, "") as? String
        if (!target.isNullOrEmpty()) return target

        // Fallback: parse target from toString as last resort
        return try {
            // groupValues[1] is the quoted text; no match gives null.
            targetRegex.find(ad.toString())?.groupValues?.get(1)
        } catch (t: Throwable) {
            AppLogger.instance.logError(
                LogTag.Logger,
                LogTag.LA,
                LogTag.AppIdImp,
                "Failed to get target from toString fallback",
                t,
                "alVersion" to AppLovinAdLookup.alVersion.value,
            )
            null
        }
    }
}
