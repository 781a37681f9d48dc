/*
 * Reads two global Android settings, whether ADB is on and whether developer options are on, and
 * returns them as DeveloperFeatures. Each setting is read in its own try block, so a failure in
 * one leaves the other unaffected and turns only that value into null. A failure is reported
 * through the shared logger, tagged DeviceFeatures. The report is skipped when the error or any
 * element of its cause sequence is an instance of a type in the inherited ignoredErrors list.
 */
package io.privonor.wave;

import android.content.Context;
import android.provider.Settings;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;

public final class DeveloperFeatureCollector extends ContextHolder {
    public DeveloperFeatureCollector(Context context) {
        super(context);
    }

    public final DeveloperFeatures collect() {
        Boolean adbEnabled;
        Boolean developerOptionsEnabled = null;
        try {
            // A stored value of 1 gives true. A value of 0, any other number, or a missing setting
            // (which falls back to the default 0) gives false.
            adbEnabled = Settings.Global.getInt(this.context.getContentResolver(), "adb_enabled", 0) == 1;
        } catch (Throwable error) {
            // Errors whose cause chain contains an ignored type are dropped without a report
            boolean ignored = false;
            // The sequence starts with the caught error and continues through CauseFunctions until
            // it yields null, and each element is tested against every ignored type.
            Iterator causes = SequencesKt.generateSequence(error, CauseFunctions.INSTANCE).iterator();
            while (!ignored && causes.hasNext()) {
                Throwable cause = (Throwable) causes.next();
                List ignoredErrors = this.ignoredErrors;
                // An empty ignore list matches nothing, so the loop moves on to the next cause and
                // the error ends up reported.
                if (ignoredErrors instanceof Collection && ignoredErrors.isEmpty()) {
                    continue;
                }
                Iterator types = ignoredErrors.iterator();
                while (types.hasNext()) {
                    if (((KClass) types.next()).isInstance(cause)) {
                        ignored = true;
                        break;
                    }
                }
            }
            if (!ignored) {
                AppLogger logger = LogHolder.logger;
                // No report is sent when no logger has been installed, but the value still becomes
                // null.
                if (logger != null) {
                    LogEntry report = logger.newReport("Failed to collect feature: adbEnabled");
                    report.error = error;
                    QualifiedName[] qualifiedNames = {LogTag.DeviceFeatures.getQualifiedName()};
                    CollectionsKt.addAll(report.tags, qualifiedNames);
                    report.send();
                }
            }
            adbEnabled = null;
        }
        try {
            developerOptionsEnabled = Settings.Global.getInt(this.context.getContentResolver(), "development_settings_enabled", 0) == 1;
        } catch (Throwable error) {
            boolean ignored = false;
            Iterator causes = SequencesKt.generateSequence(error, CauseFunctions.INSTANCE).iterator();
            while (!ignored && causes.hasNext()) {
                Throwable cause = (Throwable) causes.next();
                List ignoredErrors = this.ignoredErrors;
                if (ignoredErrors instanceof Collection && ignoredErrors.isEmpty()) {
                    continue;
                }
                Iterator types = ignoredErrors.iterator();
                while (types.hasNext()) {
                    if (((KClass) types.next()).isInstance(cause)) {
                        ignored = true;
                        break;
                    }
                }
            }
            if (!ignored) {
                AppLogger logger = LogHolder.logger;
                if (logger != null) {
                    LogEntry report = logger.newReport("Failed to collect feature: developerOptionsStatus");
                    report.error = error;
                    QualifiedName[] qualifiedNames = {LogTag.DeviceFeatures.getQualifiedName()};
                    CollectionsKt.addAll(report.tags, qualifiedNames);
                    report.send();
                }
            }
        }
        // Either field is null when its own read failed.
        return new DeveloperFeatures(adbEnabled, developerOptionsEnabled);
    }
}
