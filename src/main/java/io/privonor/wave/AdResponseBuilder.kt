/*
 * Builds a CommonInfo record by combining optional per-ad details with host-wide app, SDK,
 * session, device and location data. buildRequest reads each piece from the ad when there is one
 * and otherwise fills in empty strings or nulls. Calling it with all arguments null therefore
 * gives the ad-free context that commonInfo caches. Host data comes from config, device data from
 * requestFactory, and country and region from environment.
 */
package io.privonor.wave

import com.squareup.wire.AnyMessage
import io.privonor.wave.ad.AdType
import okio.ByteString

class AdResponseBuilder(
    val config: HostAppInfo,
    val requestFactory: RequestFactory,
    val environment: Environment,
) {
    /** The context without an ad that each SDK log line and external event carries, built once. */
    @JvmField
    val commonInfo: Lazy<CommonInfo> = lazy { buildRequest(null, null, null) }

    fun buildRequest(adInfo: AdInfo2?, fallbackRequestId: String?, options: AdOptions?): CommonInfo {
        // The request ID falls back first to fallbackRequestId and then to an empty string.
        val requestId: String = adInfo?.request?.requestId ?: fallbackRequestId ?: ""
        // Only a BaseAd with extraData gets a render type, where VAST and MRAID markup map
        // one-to-one; any other ad leaves rendererType null.
        val renderType: RenderType? = (adInfo as? BaseAd)?.extraData?.run {
            when (this) {
                AdMarkupType.VAST -> RenderType.VAST
                AdMarkupType.MRAID -> RenderType.MRAID
            }
        }
        val requestMeta = RequestMeta(
            requestId = requestId,
            auctionId = adInfo?.request?.bidId ?: "",
            creativeId = adInfo?.request?.creativeId ?: "",
            placementId = adInfo?.placementId ?: "",
            format = adInfo?.request?.formatName?.let {
                // Matches the format name exactly, case included, against enum constant names; an
                // unknown name leaves format null instead of throwing as valueOf would.
                PlacementFormat.values().find { category -> category.name == it }
            })
        val configValues = config.adService.value
        val sdkInfo = config.sdkInfo()
        val sessionInfo = config.sessionInfo()
        val connectionState = config.userInfo()
        // The ad's options hold only the screen's shape, so the device info takes the screen's size.
        val deviceInfo = requestFactory.buildDeviceInfo()
        val metadata = MetadataInfo(
            appId = adInfo?.metadata?.appId,
            appName = adInfo?.metadata?.appName,
            category = adInfo?.metadata?.category,
            bundle = adInfo?.metadata?.bundle
        )
        // A placement exists only when an ad is given, and the when expression must cover each
        // AdType, so a new ad type needs a mapping here to compile.
        val placement: Placement? = adInfo?.let {
            Placement(
                id = it.placementId,
                type = when (it.adType) {
                    AdType.VIDEO_REWARDED -> PlacementFormat.VIDEO_REWARDED
                    AdType.INTERSTITIAL -> PlacementFormat.VIDEO_INTERSTITIAL
                    AdType.BANNER -> PlacementFormat.BANNER
                })
        }
        val storeKind = adInfo?.pair?.first
        // Any missing piece (no storeRef, no name, no kindName, or a kind name matching no
        // StoreKind) makes the whole Experiment null through return@run.
        val storeRef: Experiment? = run {
            val ref = adInfo?.storeRef ?: return@run null
            Experiment(
                storeName = ref.name ?: return@run null,
                storeKind = StoreKind.values().find {
                    it.name == (ref.kindName ?: return@run null)
                } ?: return@run null)
        }
        // Each store placement becomes a PlacementRef with empty strings for null fields; a null
        // list leaves the bundle null, while an empty list gives a bundle with no refs.
        val placementBundle: PlacementBundle? = (adInfo?.storePlacements as List<AdPlacement>?)?.map { ref ->
            PlacementRef(
                name = ref.name ?: "",
                kind = ref.kindName ?: "",
                placementId = ref.value ?: "")
        }?.let {
            PlacementBundle(refs = it)
        }
        // Each extra keeps its key and is copied into a new LogValue, and a payload is rewrapped
        // as an AnyMessage from its typeUrl and value; a null map gives a null Extra.
        val logAttributes: Extra? = (adInfo?.extras as Map<String, LogValue>?)?.entries?.associate {
            it.key to LogValue(
                payload = it.value.payload?.let { payload -> AnyMessage(payload.typeUrl, payload.value) },
                stringValue = it.value.stringValue,
                longValue = it.value.longValue,
                intValue = it.value.intValue,
                floatValue = it.value.floatValue
            )
        }?.let {
            Extra(attributes = it)
        }
        // getIdentity() is called twice, once for the country and once for the region.
        val geoInfo = GeoInfo(
            country = environment.identity.first,
            region = environment.identity.second)
        // userFlags is always sent; the ad's options carry no flags, so its members are null.
        val userFlags = BooleanPairMessage(firstFlag = null, secondFlag = null, unknownFields = ByteString.EMPTY)
        // storeKind and consentKind are the first and second members of the ad's pair, and both
        // are null without an ad.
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
