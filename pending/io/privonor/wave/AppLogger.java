package io.privonor.wave;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/**
 * Builds a LogEntry from one to three tags, a message, an optional Throwable and key/value pairs.
 * Overloads differ only in tag count, level, and whether an error is passed.
 */
public final class AppLogger extends BaseLogger {
    public static final AppLogger instance = new AppLogger();

    public AppLogger() {
        // Entries go to BaseLogger together with the default TaskExecutor.
        super(TaskExecutor.getDefault());
    }

    public final void logError(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Throwable error, Pair... pairs) {
        // Tags become a set of qualified names, so passing the same tag twice yields one
        // attribute.
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        // Pairs with equal keys keep the last value. An empty pairs array gives an empty field
        // map.
        Map map = MapsKt.toMap(pairs);
        // Sizing from the pair count keeps the map from resizing while it fills. Insertion order
        // follows the pairs.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Keys are stored as toString(), so a null key throws. Distinct keys with the same
            // text collapse to the later value.
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        // Overloads that take a Throwable pass 1 as the last LogEntry argument. Those without one
        // pass a null error and 17.
        log(new LogEntry(severity, message, attributes, error, linkedHashMap, 1));
    }

    /**
     * DEBUG never carries a Throwable, so this passes a null error and 17.
     */
    public final void logDebug(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.DEBUG;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * Two-tag ERROR with a Throwable, so the last argument is 1.
     */
    public final void logError(LogTag logTag, LogTag logTag2, String message, Throwable error, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap, 1));
    }

    /**
     * Two-tag DEBUG; the error is null and the last argument is 17.
     */
    public final void logDebug(LogTag logTag, LogTag logTag2, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.DEBUG;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * Single-tag ERROR with a Throwable, so the last argument is 1.
     */
    public final void logError(LogTag logTag, String message, Throwable error, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap, 1));
    }

    /**
     * Single-tag DEBUG; the error is null and the last argument is 17.
     */
    public final void logDebug(LogTag logTag, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.DEBUG;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * WARN with a Throwable passes 1, the same as the error overloads that take one.
     */
    public final void logWarn(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Throwable error, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap, 1));
    }

    /**
     * ERROR without a Throwable, so the entry gets null and 17, as the debug overloads do.
     */
    public final void logError(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * Two-tag WARN with a Throwable, so the last argument is 1.
     */
    public final void logWarn(LogTag logTag, LogTag logTag2, String message, Throwable error, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap, 1));
    }

    /**
     * Two-tag ERROR without a Throwable; the error is null and the last argument is 17.
     */
    public final void logError(LogTag logTag, LogTag logTag2, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * Single-tag WARN with a Throwable, so the last argument is 1.
     */
    public final void logWarn(LogTag logTag, String message, Throwable error, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, error, linkedHashMap, 1));
    }

    /**
     * Single-tag ERROR without a Throwable; the error is null and the last argument is 17.
     */
    public final void logError(LogTag logTag, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.ERROR;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * TRACE never takes a Throwable. It always passes null and 17.
     */
    public final void logTrace(LogTag logTag, LogTag logTag2, LogTag logTag3, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName(), logTag3.getQualifiedName()});
        LogLevel severity = LogLevel.TRACE;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * Two-tag TRACE; the error is null and the last argument is 17.
     */
    public final void logTrace(LogTag logTag, LogTag logTag2, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.TRACE;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * Single-tag TRACE; the error is null and the last argument is 17.
     */
    public final void logTrace(LogTag logTag, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.TRACE;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * WARN without an error passes null and 17, unlike the warn overloads that take a Throwable.
     */
    public final void logWarn(LogTag logTag, LogTag logTag2, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName(), logTag2.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }

    /**
     * Single-tag WARN without an error; the error is null and the last argument is 17.
     */
    public final void logWarn(LogTag logTag, String message, Pair... pairs) {
        Set attributes = SetsKt.mutableSetOf(new QualifiedName[]{logTag.getQualifiedName()});
        LogLevel severity = LogLevel.WARN;
        Map map = MapsKt.toMap(pairs);
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(entry.getKey().toString(), entry.getValue());
        }
        log(new LogEntry(severity, message, attributes, null, linkedHashMap, 17));
    }
}
