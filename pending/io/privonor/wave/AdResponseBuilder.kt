/*
 * Builds a CommonInfo request payload from an optional ad record, an optional fallback request id
 * and optional options. Session, SDK, connection and config values come from sessionProvider,
 * device data from requestFactory and geo data from environment. Each nested message is built on
 * its own and then placed into the CommonInfo constructor. With a null adInfo, the request
 * metadata holds empty strings, and placement, store reference, placement bundle and log
 * attributes are null; session, device, geo and flag parts are still filled.
 */
package io.privonor.wave

import com.squareup.wire.AnyMessage
import io.privonor.wave.ad.AdType

internal class AdResponseBuilder(
    val sessionProvider: Config2,
    val requestFactory: RequestFactory,
    val environment: Environment,
) {
    fun buildRequest(adInfo: AdInfo2?, fallbackRequestId: String?, options: AdOptions?): CommonInfo {
        // The adInfo request id wins, then the fallback, then an empty string, so the id is never
        // null; adInfo null with fallback "r1" gives "r1".
        val requestId: String = adInfo?.request?.requestId ?: fallbackRequestId ?: ""
        // Set only when adInfo is a BaseAd with non-null extraData; the when has no else, so a new
        // AdConfig4 case stops this from compiling until it is mapped.
        val renderType: RenderType? = (adInfo as? BaseAd)?.extraData?.run {
            when (this) {
                AdConfig4.VAST -> RenderType.VAST
                AdConfig4.MRAID -> RenderType.MRAID
            }
        }
        val requestMeta = RequestMeta(
            requestId = requestId,
            auctionId = adInfo?.request?.bidId ?: "",
            creativeId = adInfo?.request?.creativeId ?: "",
            placementId = adInfo?.placementName ?: "",
            format = adInfo?.request?.formatName?.let {
                // Exact, case-sensitive match on AdCategory constant names; an unknown or null
                // format name leaves format null.
                AdCategory.values().find { category -> category.name == it }
            })
        val configValues = sessionProvider.configValues.value
        val sdkInfo = sessionProvider.sdkInfo()
        val sessionInfo = sessionProvider.sessionInfo()
        val connectionState = sessionProvider.connectionState()
        val deviceInfo = requestFactory.buildDeviceInfo(deviceOptions = options?.deviceOptions)
        val metadata = MetadataInfo(
            appId = adInfo?.metadata?.appId,
            appName = adInfo?.metadata?.appName,
            category = adInfo?.metadata?.category,
            bundle = adInfo?.metadata?.bundle
        )
        // Present only with adInfo; INTERSTITIAL maps to the video interstitial format, and the
        // when has no else, so each new AdType needs a mapping here.
        val placement: Placement? = adInfo?.let {
            Placement(
                id = it.placementId,
                format = when (it.adType) {
                    AdType.VIDEO_REWARDED -> AdFormat2.VIDEO_REWARDED
                    AdType.INTERSTITIAL -> AdFormat2.VIDEO_INTERSTITIAL
                    AdType.BANNER -> AdFormat2.BANNER
                })
        }
        // storeKind and consentKind are the first and second halves of adInfo.pair.
        val storeKind = adInfo?.pair?.first
        // A missing storeRef, null name, null kindName or a kindName matching no StoreKind
        // constant returns null from run, so the whole reference is dropped rather than sent
        // half-filled.
        val storeRef: StoreRefMessage? = run {
            val ref = adInfo?.storeRef ?: return@run null
            StoreRefMessage(
                name = ref.name ?: return@run null,
                kind = StoreKind.values().find {
                    it.name == (ref.kindName ?: return@run null)
                } ?: return@run null)
        }
        // Unlike storeRef, null fields become empty strings and every entry is kept; a null list
        // gives a null bundle, an empty list an empty bundle.
        val placementBundle: PlacementBundle? = adInfo?.storePlacements?.map { ref ->
            PlacementRef(
                name = ref.name ?: "",
                kind = ref.kindName ?: "",
                placementId = ref.value ?: "")
        }?.let {
            PlacementBundle(refs = it)
        }
        // Each extras entry becomes a LogValue under the same key, with the payload rewrapped as
        // an AnyMessage from its type URL and bytes.
        val logAttributes: LogAttributes? = adInfo?.extras?.entries?.associate {
            it.key to LogValue(
                payload = it.value.payload?.let { payload -> AnyMessage(payload.typeUrl, payload.value) },
                stringValue = it.value.stringValue,
                label = it.value.longValue,
                kind = it.value.intValue,
                skipEncryption = it.value.floatValue
            )
        }?.let {
            LogAttributes(attributes = it)
        }
        val geoInfo = GeoInfo(
            country = environment.geoPair().first,
            region = environment.geoPair().second)
        val userFlags = BooleanPairMessage(
            first = options?.flags?.firstFlag,
            second = options?.flags?.secondFlag
        )
        return CommonInfo(
            data = requestMeta,
            analytics = configValues,
            userSession = sdkInfo,
            mobileSession = sessionInfo,
            screenSession = connectionState,
            sensors = deviceInfo,
            storeMetadata = metadata,
            placement = placement,
            storeKind = storeKind,
            storeRef = storeRef,
            storeCtx = logAttributes,
            consentKind = adInfo?.pair?.second,
            geoInfo = geoInfo,
            storePlacementBundle = placementBundle,
            userFlags = userFlags,
            rendererType = renderType)
    }
}
