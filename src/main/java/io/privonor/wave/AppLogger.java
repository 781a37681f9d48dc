/*
 * Turns logging calls at ERROR, WARN, DEBUG and TRACE level into LogEntry objects and hands each
 * one to the inherited log method. Each overload takes one, two or three LogTag values, whose
 * qualified names become the entry's attribute set, plus a message and optional key/value pairs.
 * The pairs are first folded into a map and then copied into a LinkedHashMap with string keys,
 * which the entry carries as its data. ERROR and WARN come with and without a Throwable, while
 * DEBUG and TRACE never take one. newReport instead builds an ERROR entry and returns it without
 * logging it.
 */
package io.privonor.wave;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class AppLogger extends BaseLogger {
    /**
     * Shared instance; the constructor is public too, so callers can still create separate loggers
     * that behave the same way.
     */
    public static final AppLogger instance = new AppLogger();

    /**
     * Starts an ERROR entry with the message; the caller adds tags and an error, then sends it.
     */
    public final LogEntry newReport(String message) {
        return new LogEntry(LogLevel.ERROR, message);
    }

    public AppLogger() {
        // Every instance hands TaskExecutor.getDefault() to BaseLogger; no overload here takes an
        // executor of its own.
        super(TaskExecutor.getDefault());
    }

    /**
     * Three-tag ERROR carrying a Throwable. Every overload below repeats the same steps: build the
     * tag set, fold the pairs into a string-keyed map, then log one LogEntry. Only the tag count,
     * the level and the error vary.
     */
    public final void logError(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Throwable error, Pair... pairs) {
        // mutableSetOf keeps argument order and drops equal elements, so tags whose qualified
        // names are equal give one attribute; for example, tags A, B, A give [A, B]. A null tag
        // throws NullPointerException here.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        // toMap keeps first-seen key order, and a later pair with the same key replaces the
        // earlier value; with no pairs the map is empty and the entry gets no data.
        Map map = MapsKt.toMap(pairs);
        // Sized from the source map's size through mapCapacity, so the copy below fills it without
        // growing.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Keys become strings, so distinct keys with the same text collapse and the later one
            // wins; for example, 1 to "a" then "1" to "b" leaves {"1"="b"}. A null key throws
            // NullPointerException.
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        // Overloads that take a Throwable pass it on. Those without one pass a null error.
        log(new LogEntry(severity, message, attributes, error, linkedHashMap));
    }

    /**
     * DEBUG never carries a Throwable, so this passes a null error.
     */
    public final void logDebug(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Pair... pairs) {
        // Same tag rule as the ERROR overload above: up to three names, in argument order, with
        // equal names merged.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.DEBUG;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * Two-tag ERROR with a Throwable, which the entry carries.
     */
    public final void logError(LogTag logTag, LogTag logTag2, String message, Throwable error, Pair... pairs) {
        // Two tags give at most two attribute names; passing the same tag twice leaves one.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap));
    }

    /**
     * Two-tag DEBUG; the error is null.
     */
    public final void logDebug(LogTag logTag, LogTag logTag2, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.DEBUG;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * Single-tag ERROR with a Throwable, which the entry carries.
     */
    public final void logError(LogTag logTag, String message, Throwable error, Pair... pairs) {
        // One tag gives a set of exactly one qualified name.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        // Example: pairs ("slot", 2) and ("retry", true) end up as {"slot"=2, "retry"=true}, in
        // that order, once copied below.
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap));
    }

    /**
     * Single-tag DEBUG; the error is null.
     */
    public final void logDebug(LogTag logTag, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.DEBUG;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        // Nothing is returned; the built entry goes only to log, so the caller keeps no handle on
        // it, unlike with newReport.
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * WARN with a Throwable passes it on, the same as the error overloads that take one.
     */
    public final void logWarn(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Throwable error, Pair... pairs) {
        // Built the same way as the three-tag ERROR overload; only the severity, LogLevel.WARN,
        // differs.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        // error is passed through as given, so a null Throwable here leaves the entry's error slot
        // null, as in the overloads that take none.
        log(new LogEntry(severity, message, attributes, error, linkedHashMap));
    }

    /**
     * ERROR without a Throwable, so the entry gets a null error, as the debug overloads do.
     */
    public final void logError(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Same key rule as the other overloads: keys with the same text collapse to the last
            // value.
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * Two-tag WARN with a Throwable, which the entry carries.
     */
    public final void logWarn(LogTag logTag, LogTag logTag2, String message, Throwable error, Pair... pairs) {
        // Tag order in the set follows the arguments, with logTag first and logTag2 second.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap));
    }

    /**
     * Two-tag ERROR without a Throwable; the error is null.
     */
    public final void logError(LogTag logTag, LogTag logTag2, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * Single-tag WARN with a Throwable, which the entry carries.
     */
    public final void logWarn(LogTag logTag, String message, Throwable error, Pair... pairs) {
        // A single tag still goes into a mutable set, the same attribute type the multi-tag
        // overloads build.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap));
    }

    /**
     * Single-tag ERROR without a Throwable; the error is null.
     */
    public final void logError(LogTag logTag, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        // Gives the same entry as the single-tag Throwable overload called with null as the error.
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * TRACE never takes a Throwable. It always passes a null error.
     */
    public final void logTrace(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Pair... pairs) {
        // TRACE builds the same attributes and data map as the other levels; only the LogLevel
        // differs.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.TRACE;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * Two-tag TRACE; the error is null.
     */
    public final void logTrace(LogTag logTag, LogTag logTag2, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.TRACE;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * Single-tag TRACE; the error is null.
     */
    public final void logTrace(LogTag logTag, String message, Pair... pairs) {
        // The tag set is built from one name, as in the single-tag DEBUG and WARN overloads.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.TRACE;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        // The entry is built on the calling thread before log receives it, and that holds for
        // every overload.
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * WARN without an error passes null, unlike the warn overloads that take a Throwable.
     */
    public final void logWarn(LogTag logTag, LogTag logTag2, String message, Pair... pairs) {
        // Two names in argument order, with equal ones merged.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }

    /**
     * Single-tag WARN without an error; the error is null.
     */
    public final void logWarn(LogTag logTag, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // As in every overload, each key is turned into its toString text before the entry is
            // built.
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap));
    }
}
