package io.privonor.wave;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Builds the map of OM trackers by "adId_CreativeType2" key. Sessions are started on the main
 * thread and cleared from a background task, so the map is a concurrent one.
 */
public final class SessionCacheFactory implements Function0<Map<String, OmTracker>> {
    public static final SessionCacheFactory INSTANCE = new SessionCacheFactory();

    @Override
    public Map<String, OmTracker> invoke() {
        return new ConcurrentHashMap<>();
    }
}
