/*
 * Samples two clocks, the current thread's CPU time and the uptime since boot, each in its own try
 * so that one failing reading does not stop the other. A failed reading becomes null in the
 * returned ClockSnapshot. Before reporting, the code walks the throwable's cause chain and skips
 * the report when any link is an instance of a class in ignoredErrors. Otherwise it sends a report
 * tagged DeviceFeatures through LogHolder.logger, if one is set.
 */
package io.privonor.wave;

import android.content.Context;
import android.os.SystemClock;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;

public final class DeviceFeatureCollector extends ContextHolder {
    public DeviceFeatureCollector(Context context) {
        super(context);
    }

    public final ClockSnapshot collect() {
        Long threadTime;
        try {
            threadTime = SystemClock.currentThreadTimeMillis();
        } catch (Throwable t) {
            // Failures caused by an ignored exception type are dropped without a report.
            boolean ignored = false;
            // generateSequence starts at t and applies CauseFunctions.INSTANCE to each element
            // until that returns null, so every link is checked in order and the outer loop stops
            // at the first match.
            Iterator causes = SequencesKt.generateSequence(t, CauseFunctions.INSTANCE).iterator();
            while (!ignored && causes.hasNext()) {
                Throwable cur = (Throwable) causes.next();
                Iterator it = ignoredErrors.iterator();
                while (it.hasNext()) {
                    // isInstance also matches subclasses, so listing a base class suppresses
                    // reports for all of its subtypes at any depth of the chain.
                    if (((KClass) it.next()).isInstance(cur)) {
                        ignored = true;
                        break;
                    }
                }
            }
            if (!ignored) {
                AppLogger logger = LogHolder.logger;
                // With no logger installed the failure is dropped silently, but the reading still
                // falls back to null.
                if (logger != null) {
                    LogEntry er = logger.newReport("Failed to collect feature: clockCurrentThreadMillis");
                    er.error = t;
                    QualifiedName[] tags = {LogTag.DeviceFeatures.getQualifiedName()};
                    CollectionsKt.addAll(er.tags, tags);
                    er.send();
                }
            }
            // The reading is null rather than 0, so the snapshot shows it as absent and not as a
            // real zero.
            threadTime = null;
        }
        // This starts as null, so a failure leaves it null without the explicit assignment used
        // for threadTime.
        Long uptime = null;
        try {
            uptime = SystemClock.uptimeMillis();
        } catch (Throwable t) {
            // This uses the same cause-chain filter and report as the thread-time reading, with
            // the uptime feature name in the message.
            boolean ignored = false;
            Iterator causes = SequencesKt.generateSequence(t, CauseFunctions.INSTANCE).iterator();
            while (!ignored && causes.hasNext()) {
                Throwable cur = (Throwable) causes.next();
                Iterator it = ignoredErrors.iterator();
                while (it.hasNext()) {
                    if (((KClass) it.next()).isInstance(cur)) {
                        ignored = true;
                        break;
                    }
                }
            }
            if (!ignored) {
                AppLogger logger = LogHolder.logger;
                if (logger != null) {
                    LogEntry er = logger.newReport("Failed to collect feature: clockUptimeMillis");
                    er.error = t;
                    QualifiedName[] tags = {LogTag.DeviceFeatures.getQualifiedName()};
                    CollectionsKt.addAll(er.tags, tags);
                    er.send();
                }
            }
        }
        // Either value may be null, independently of the other.
        return new ClockSnapshot(threadTime, uptime);
    }
}
