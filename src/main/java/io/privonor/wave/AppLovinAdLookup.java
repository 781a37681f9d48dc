/*
 * Holds lazily resolved reflection handles for classes, methods, fields and a version string of
 * the AppLovin SDK. Each handle is named by a constant and looked up through AlLookups on its
 * first getValue. A lookup that can fail yields null, so callers must check the resolved value
 * before using it, as findAdObject does. findAdObject locates an ad object in two searches: it
 * looks through the given ad's object graph for an instance of the container class, then through
 * that container's graph for an instance of the ad interface class. The class is abstract and has
 * only static members.
 */
package io.privonor.wave;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class AppLovinAdLookup {
    /**
     * Seven of the method and field lookups below take this lazy class as their owner.
     */
    public static final Lazy<Class<?>> adClassLazy = LazyKt.lazy(ClassLoaderLookup.INSTANCE);
    public static final Lazy<Class<?>> adViewClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue01));
    public static final Lazy<Class<?>> sdkClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue02));
    public static final Lazy<Class<?>> targetClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue03));
    public static final Lazy<Class<?>> wrapperClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue04));
    public static final Lazy<Class<?>> responseClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue05));
    public static final Lazy<Class<?>> adInfoClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue06));
    public static final Lazy<Class<?>> nativeAdClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue07));
    public static final Lazy<Class<?>> primaryListenerClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue08));
    public static final Lazy<Class<?>> secondaryListenerClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue10));
    public static final Lazy<Class<?>> adViewListenerClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue12));
    public static final Lazy<Method> adUnitIdMethod = LazyKt.lazy(ClassMethodLookup2.INSTANCE);
    public static final Lazy<Method> nameMethod = LazyKt.lazy(ClassMethodLookupAlt.INSTANCE);
    /**
     * The owner is passed as the Lazy itself, not as its resolved class.
     */
    public static final Lazy<Method> creativeIdMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(responseClass, StringConstants.textValue14));
    public static final Lazy<Method> placementIdMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(adClassLazy, StringConstants.textValue15));
    public static final Lazy<Method> lineItemIdMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(responseClass, StringConstants.textValue16));
    public static final Lazy<Method> formatMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(adClassLazy, StringConstants.textValue17));
    public static final Lazy<Method> responseMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(adClassLazy, StringConstants.textValue18));
    public static final Lazy<Method> fallbackNameMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(adClassLazy, StringConstants.textValue19));
    public static final Lazy<Method> networkVersionMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(adClassLazy, StringConstants.textValue20));
    public static final Lazy<Method> adInfoMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(adClassLazy, StringConstants.textValue21));
    public static final Lazy<Method> adTypeMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(adInfoClass, StringConstants.textValue22));
    public static final Lazy<Method> responseListMethod = LazyKt.lazy(MethodLookupSupplier.INSTANCE);
    public static final Lazy<Field> adField = LazyKt.lazy(() -> AlLookups.fieldOrNull(wrapperClass, StringConstants.textValue23));
    public static final Lazy<Field> wrapperField = LazyKt.lazy(() -> AlLookups.fieldOrNull(adClassLazy, StringConstants.textValue24));
    public static final Lazy<Field> innerAdViewField = LazyKt.lazy(() -> AlLookups.fieldOrNull(adViewClass, StringConstants.textValue25));
    public static final Lazy<String> alVersion = LazyKt.lazy(() -> AlLookups.staticString(sdkClass, StringConstants.textValue26));
    /**
     * adContainerClass is declared further down and is referenced through the class name, because
     * a forward reference by simple name in a static initializer would not compile. Since the read
     * sits inside the lambda, it happens only when this value is first requested.
     */
    public static final Lazy<Method> targetMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(AppLovinAdLookup.adContainerClass, ClassNames.methodName, String.class, String.class));
    public static final Lazy<Class<?>> adContainerClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue27));
    public static final Lazy<Class<?>> adInterfaceClass = LazyKt.lazy(() -> AlLookups.classOrNull(StringConstants.textValue29));
    /**
     * Like targetMethod, this looks up a method with the same name constant and two String
     * parameters, but on the ad interface class.
     */
    public static final Lazy<Method> stringGetterMethod = LazyKt.lazy(() -> AlLookups.methodOrNull(AppLovinAdLookup.adInterfaceClass, ClassNames.methodName, String.class, String.class));

    /**
     * This is the same Lazy instance as alVersion, so both names resolve once and share one value.
     */
    public static final Lazy<String> sdkVersion = alVersion;

    // Walks the ad's object graph to the container, then from the container to the inner ad object
    public static Object findAdObject(Object ad) {
        // Both classes are resolved before any graph search, so a missing SDK class ends the
        // lookup early with a trace log.
        Class containerClass = (Class) adContainerClass.getValue();
        if (containerClass == null) {
            AppLogger.instance.logTrace(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "AL ad container class not loadable, skipping target lookup");
            return null;
        }
        Class interfaceClass = (Class) adInterfaceClass.getValue();
        if (interfaceClass == null) {
            AppLogger.instance.logTrace(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "AL ad interface not loadable, skipping target lookup");
            return null;
        }
        Object container = ObjectGraphSearch.find(ad, containerClass);
        // The ad must be non-null here, because logging this failure reads its class name.
        if (container == null) {
            AppLogger.instance.logTrace(LogTag.Logger, LogTag.LA, LogTag.AppIdImp, "AL ad container not found in ad graph",
                    TuplesKt.to("AdClass", ad.getClass().getName()));
            return null;
        }
        // The second search is rooted at the container found above, not at the original ad.
        Object adObject = ObjectGraphSearch.find(container, interfaceClass);
        if (adObject == null) {
            AppLogger.instance.logTrace(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "AL ad object not found inside ad container graph");
            return null;
        }
        return adObject;
    }
}
