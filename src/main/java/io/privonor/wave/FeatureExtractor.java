/*
 * Builds a FeatureBundle from three sensor sources by taking each source's recent samples over one
 * time window and summarizing them into a motion, an ambient and an event feature set.
 * collectRecent copies the newest entries of a source's ring buffer under its lock, capped at the
 * window length times a per-second rate (500, 100 and 250 here). Each group's computation is
 * caught separately. A failure logs a warning naming the group and substitutes a default set, so
 * one bad group never drops the others.
 */
package io.privonor.wave;

import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FeatureExtractor {
    /**
     * Its settings are read on every extractFeatures call, so changes take effect on the next
     * extraction.
     */
    public final PulseManager extractorConfig;
    public final SensorDataCollector motionSource;
    public final SensorTracker ambientSource;
    public final ProximityDetector eventSource;
    /**
     * The Handler is created on first access through DefaultsFactory.create; Kotlin's default lazy
     * mode synchronizes that initialization.
     */
    public final Lazy<Handler> lazyDefault = LazyKt.lazy(DefaultsFactory.create);
    public FeatureExtractor(
            PulseManager extractorConfig,
            SensorDataCollector motionSource,
            SensorTracker ambientSource,
            ProximityDetector eventSource
    ) {
        this.extractorConfig = extractorConfig;
        this.motionSource = motionSource;
        this.ambientSource = ambientSource;
        this.eventSource = eventSource;
    }

    /**
     * Walks the ring buffer from the newest logical entry back to the oldest. It stops at the
     * first entry whose age reaches the window or once the cap is met, then reverses the result so
     * it comes back oldest-first. Stopping at the first stale entry skips everything older, which
     * relies on timestamps not increasing as the walk goes back. The callback gives each entry's
     * microsecond timestamp, and buffer.mapper turns the entry into the returned element.
     */
    @SuppressWarnings("unchecked")
    public static List collectRecent(
            SensorBufferListener collector,
            int windowSecs,
            int samplesPerSec) {

        // Window length in microseconds, compared against microsecond timestamps.
        long windowUs = (long) windowSecs * 1_000_000;
        // For example, windowSecs 2 at 500 per second caps the list at 1000 entries.
        int maxItems = windowSecs * samplesPerSec;
        // Dividing elapsedRealtimeNanos by 1000 gives microseconds on the same clock the entry
        // timestamps are compared against.
        long nowUs = SystemClock.elapsedRealtimeNanos() / 1000;
        RingBuffer buffer = collector.sampleBuffer;
        Function1 callback = collector.callback;
        // Holding the buffer's monitor keeps count, position and slots consistent during the walk,
        // as long as writers lock the same object.
        synchronized (buffer) {
            if (buffer.count == 0) {
                return CollectionsKt.emptyList();
            }
            // A cap of zero or less, for example windowSecs 0, returns empty before any entry is
            // read.
            if (maxItems <= 0) {
                return CollectionsKt.emptyList();
            }
            // Until the buffer has wrapped, the oldest entry sits in slot 0; after that it sits at
            // position. For example, with capacity 4, count 4 and position 1, k=3 maps to slot
            // (1+3)%4=0 (the newest) and k=0 maps to slot 1 (the oldest).
            int startIdx = (buffer.count < buffer.capacity) ? 0 : buffer.position;
            ArrayList result = new ArrayList<>(Math.min(maxItems, buffer.count));
            for (int k = buffer.count - 1; k > -1; k--) {
                int phys = (startIdx + k) % buffer.capacity;
                Object entry = buffer.slots[phys];
                long ts = ((Number) callback.invoke(entry)).longValue();
                // An age equal to the window already counts as too old, so the window is
                // half-open.
                if (nowUs - ts >= windowUs) {
                    break;
                }
                result.add(buffer.mapper.invoke(entry));
                if (result.size() == maxItems) {
                    break;
                }
            }
            // Entries were collected newest-first, so reversing them restores chronological order.
            CollectionsKt.reverse(result);
            return result;
        }
    }

    /**
     * Each group follows the same pattern: the try stores either the computed set or the caught
     * Throwable in one Object, and instanceof then tells the two apart. The collectRecent calls
     * sit outside the try blocks, so a failure while reading a buffer propagates to the caller
     * instead of falling back to a default.
     */
    public final FeatureBundle extractFeatures(int windowSecs) {
        ConfigData config = extractorConfig.settings;
        List motionRaw = collectRecent(motionSource, windowSecs, 500);
        // The four option fields come from the same settings snapshot as windowSize, read once at
        // the start of the call.
        FeatureOptions opts = new FeatureOptions(config.option1, config.option2, config.option3, config.option4);
        Object motionResult;
        try {
            Result.Companion companion = Result.Companion;
            motionResult = MotionFeatures.buildFeatureSet(motionRaw, config.windowSize, opts);
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            motionResult = t;
        }
        Throwable err = motionResult instanceof Throwable ? (Throwable) motionResult : null;
        if (err != null) {
            AppLogger.instance.logWarn(LogTag.Pulse, "Feature extraction failed", err, TuplesKt.to("Group", "motion"));
            // The substitute keeps the bundle complete, so the motion slot is never null or a
            // Throwable.
            motionResult = new SdkConfig(0, 0f, 2043);
        }
        SdkConfig motionFeatures = (SdkConfig) motionResult;
        List ambientRaw = collectRecent(ambientSource, windowSecs, 100);
        Object ambientResult;
        try {
            Result.Companion companion = Result.Companion;
            ambientResult = SensorSummarizer.summarize(ambientRaw);
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            ambientResult = t;
        }
        Throwable err2 = ambientResult instanceof Throwable ? (Throwable) ambientResult : null;
        if (err2 != null) {
            AppLogger.instance.logWarn(LogTag.Pulse, "Feature extraction failed", err2, TuplesKt.to("Group", "ambient"));
            ambientResult = new AmbientFeatureSet();
        }
        AmbientFeatureSet ambientFeatures = (AmbientFeatureSet) ambientResult;
        List eventRaw = collectRecent(eventSource, windowSecs, 250);
        Object eventResult;
        try {
            Result.Companion companion = Result.Companion;
            // This timestamp is taken separately and slightly later than the one inside
            // collectRecent for this group.
            long nowUs = SystemClock.elapsedRealtimeNanos() / 1000;
            // The params record whether motionState has a registered value, plus the source's
            // trigger flag and its trigger time in microseconds.
            EventParams params = new EventParams(
                    eventSource.motionState.registered != null,
                    eventSource.triggered,
                    eventSource.triggerTimeMicros
            );
            eventResult = StateBuilder.buildState(eventRaw, windowSecs, nowUs, params);
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            eventResult = t;
        }
        Throwable err3 = eventResult instanceof Throwable ? (Throwable) eventResult : null;
        if (err3 != null) {
            AppLogger.instance.logWarn(LogTag.Pulse, "Feature extraction failed", err3, TuplesKt.to("Group", "event"));
            eventResult = new EventFeatureSet();
        }
        EventFeatureSet eventFeatures = (EventFeatureSet) eventResult;
        // The three sets are independent, so any mix of computed and default sets can reach the
        // bundle.
        return new FeatureBundle(motionFeatures, ambientFeatures, eventFeatures);
    }
}
