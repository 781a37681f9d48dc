package io.privonor.wave;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

/**
 * Extracts a target string from an ad object found by AppLovinAdLookup, first through a getter and
 * then by scanning String fields.
 */
public final class AdTargetResolver extends AlImpressionParser {
    public final Lazy<kotlin.text.Regex> target = LazyKt.lazy(RegexFactory.INSTANCE);

    public AdTargetResolver(
            ConfigHolder configHolder) {
        super(configHolder);
    }

    /**
     * Returns null when no ad object is found or when any Throwable occurs; the failure is logged
     * with the SDK version.
     */
    @Override
    public final String extractAdUnitId(final Object ad) {
        try {
            Object findAdObject = AppLovinAdLookup.findAdObject(ad);
            if (findAdObject != null) {
                return findTargetString(findAdObject);
            }
            return null;
        } catch (Throwable th) {
            AppLogger.instance.logError(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "Failed to get target from ad graph", th,
                    TuplesKt.to("alVersion", (String) AppLovinAdLookup.sdkVersion.getValue()));
            return null;
        }
    }

    /**
     * Reflection exceptions from the getter propagate to the caller. Those raised during the field
     * scan are logged and give null.
     */
    public final String findTargetString(Object obj) throws IllegalAccessException, InvocationTargetException {
        Object invoke;
        String str = null;
        Method method = (Method) AppLovinAdLookup.stringGetterMethod.getValue();
        if (method != null) {
            // The getter is called with StringConstants.textValue35 and "" as its two arguments. It
            // is skipped when the method could not be resolved.
            invoke = method.invoke(obj, StringConstants.textValue35, "");
        } else {
            invoke = null;
        }
        if (invoke instanceof String) {
            str = (String) invoke;
        }
        // A non-String, null or empty result falls through to the field scan.
        if (str != null && str.length() != 0) {
            return str;
        }
        // Fall back to scanning the object's String fields
        try {
            List list = FieldGraphSearch.excludedPrefixes;
            // Returns the first String field that RegexGroupExtractor maps to a non-null value, or
            // null if none does.
            return (String) SequencesKt.firstOrNull(
                    SequencesKt.mapNotNull(
                            CollectionsKt.asSequence(
                                    FieldGraphSearch.getFieldValuesOfType(String.class, obj)),
                            new RegexGroupExtractor(this)));
        } catch (Throwable th) {
            AppLogger.instance.logError(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "Failed to get target from string fields fallback", th,
                    TuplesKt.to("alVersion", (String) AppLovinAdLookup.sdkVersion.getValue()));
            return null;
        }
    }
}
