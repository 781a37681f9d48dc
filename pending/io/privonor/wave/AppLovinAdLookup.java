package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

/**
 * Reflection handles into the AppLovin SDK. Each one is resolved on its first getValue and then
 * reused.
 */
public abstract class AppLovinAdLookup {
    public static final Lazy maxAdClass = LazyKt.lazy(MaxAdClassLookup.INSTANCE);
    public static final Lazy maxAdViewClass = LazyKt.lazy(MaxAdViewClassLookup.INSTANCE);
    public static final Lazy sdkClass = LazyKt.lazy(SdkClassLookup.INSTANCE);
    public static final Lazy interstitialClass = LazyKt.lazy(InterstitialClassLookup.INSTANCE);
    public static final Lazy rewardedClass = LazyKt.lazy(RewardedClassLookup.INSTANCE);
    public static final Lazy appOpenClass = LazyKt.lazy(AppOpenClassLookup.INSTANCE);
    public static final Lazy nativeLoaderClass = LazyKt.lazy(NativeLoaderClassLookup.INSTANCE);
    public static final Lazy nativeAdClass = LazyKt.lazy(NativeAdClassLookup.INSTANCE);
    public static final Lazy adListenerClass = LazyKt.lazy(AdListenerClassLookup.INSTANCE);
    public static final Lazy revenueListenerClass = LazyKt.lazy(RevenueListenerClassLookup.INSTANCE);
    public static final Lazy adViewListenerClass = LazyKt.lazy(AdViewListenerClassLookup.INSTANCE);
    public static final Lazy adUnitIdMethod = LazyKt.lazy(AdUnitIdMethodLookup.INSTANCE);
    public static final Lazy networkNameMethod = LazyKt.lazy(NetworkNameMethodLookup.INSTANCE);
    public static final Lazy creativeIdMethod = LazyKt.lazy(CreativeIdMethodLookup.INSTANCE);
    public static final Lazy placementMethod = LazyKt.lazy(PlacementMethodLookup.INSTANCE);
    public static final Lazy revenueMethod = LazyKt.lazy(RevenueMethodLookup.INSTANCE);
    public static final Lazy formatMethod = LazyKt.lazy(FormatMethodLookup.INSTANCE);
    public static final Lazy waterfallMethod = LazyKt.lazy(WaterfallMethodLookup.INSTANCE);
    public static final Lazy dspNameMethod = LazyKt.lazy(DspNameMethodLookup.INSTANCE);
    public static final Lazy sizeMethod = LazyKt.lazy(SizeMethodLookup.INSTANCE);
    public static final Lazy clickUrlMethod = LazyKt.lazy(ClickUrlMethodLookup.INSTANCE);
    public static final Lazy adViewMethod = LazyKt.lazy(AdViewMethodLookup.INSTANCE);
    public static final Lazy nativeAdMethod = LazyKt.lazy(NativeAdMethodLookup.INSTANCE);
    public static final Lazy adDataField = LazyKt.lazy(AdDataFieldLookup.INSTANCE);
    public static final Lazy fullscreenAdField = LazyKt.lazy(FullscreenAdFieldLookup.INSTANCE);
    public static final Lazy adViewImplField = LazyKt.lazy(AdViewImplFieldLookup.INSTANCE);
    public static final Lazy listenerField = LazyKt.lazy(ListenerFieldLookup.INSTANCE);
    public static final Lazy loaderField = LazyKt.lazy(LoaderFieldLookup.INSTANCE);
    public static final Lazy adContainerClass = LazyKt.lazy(AdContainerClassLookup.INSTANCE);
    public static final Lazy adInterfaceClass = LazyKt.lazy(AdInterfaceClassLookup.INSTANCE);
    public static final Lazy adObjectField = LazyKt.lazy(AdObjectFieldLookup.INSTANCE);

    // Walks the ad's object graph to the container, then from the container to the inner ad object
    public static Object findAdObject(Object ad) {
        // A null class means it could not be loaded. Every failed step logs and returns null, so
        // callers must handle null.
        Class containerClass = (Class) adContainerClass.getValue();
        if (containerClass == null) {
            AppLogger.INSTANCE.log(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "AL ad container class not loadable, skipping target lookup");
            return null;
        }
        Class interfaceClass = (Class) adInterfaceClass.getValue();
        if (interfaceClass == null) {
            AppLogger.INSTANCE.log(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "AL ad interface not loadable, skipping target lookup");
            return null;
        }
        // Two-stage search. The container is found from the ad, and then the object of the
        // interface type is looked for only inside that container.
        Object container = ObjectGraphSearch.find(ad, containerClass);
        if (container == null) {
            AppLogger.INSTANCE.log(LogTag.Logger, LogTag.LA, LogTag.AppIdImp, "AL ad container not found in ad graph",
                    TuplesKt.to("AdClass", ad.getClass().getName()));
            return null;
        }
        Object adObject = ObjectGraphSearch.find(container, interfaceClass);
        if (adObject == null) {
            AppLogger.INSTANCE.log(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "AL ad object not found inside ad container graph");
            return null;
        }
        return adObject;
    }
}
