/*
 * Pulls a target string out of an ad object. It first locates an inner ad object, then calls a
 * reflected string getter on it; if that gives null or an empty string, it scans the object's
 * String fields through a regex extractor instead. Any Throwable on either path is logged with the
 * lazily read SDK version and becomes a null result.
 */
package io.privonor.wave;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public final class AdTargetResolver extends AlImpressionParser {
    public final Lazy<kotlin.text.Regex> target = LazyKt.lazy(RegexFactory.INSTANCE);

    public AdTargetResolver(
            ConfigHolder configHolder) {
        super(configHolder);
    }

    @Override
    public final String extractAdUnitId(final Object ad) {
        try {
            Object adObject = AppLovinAdLookup.findAdObject(ad);
            if (adObject != null) {
                return findTargetString(adObject);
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
     * The getter result wins when it is a non-empty String. Otherwise the String-field scan
     * decides, and failures in the scan return null instead of propagating.
     */
    public final String findTargetString(Object adObject) throws IllegalAccessException, InvocationTargetException {
        Object getterResult;
        String targetString = null;
        Method method = (Method) AppLovinAdLookup.stringGetterMethod.getValue();
        if (method != null) {
            // The getter is called with StringConstants.textValue35 and "" as its two arguments. It
            // is skipped when the method could not be resolved.
            getterResult = method.invoke(adObject, StringConstants.textValue35, "");
        } else {
            getterResult = null;
        }
        // A non-String result, including null from a missing method, counts as no value rather
        // than failing the cast.
        if (getterResult instanceof String) {
            targetString = (String) getterResult;
        }
        // An empty string is treated like a missing one, so "" also falls through to the field
        // scan.
        if (targetString != null && targetString.length() != 0) {
            return targetString;
        }
        // Fall back to scanning the object's String fields
        try {
            List excludedPrefixes = FieldGraphSearch.excludedPrefixes;
            // The sequence is lazy, so the extractor runs field by field and stops at the first
            // field it maps to a non-null value. Fields it maps to null are dropped by mapNotNull.
            // With no match, firstOrNull returns null.
            return (String) SequencesKt.firstOrNull(
                    SequencesKt.mapNotNull(
                            CollectionsKt.asSequence(
                                    FieldGraphSearch.getFieldValuesOfType(String.class, adObject)),
                            new RegexGroupExtractor(this)));
        } catch (Throwable th) {
            AppLogger.instance.logError(LogTag.Logger, LogTag.LA, LogTag.AppIdImp,
                    "Failed to get target from string fields fallback", th,
                    TuplesKt.to("alVersion", (String) AppLovinAdLookup.sdkVersion.getValue()));
            return null;
        }
    }
}
