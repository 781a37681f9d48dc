/*
 * Keeps the log-reporting settings in two forms: the stored message and the SessionKey converted
 * from it. Both are loaded from the config store in the constructor. toLogConfig maps the
 * message's levels, error filter and context filter onto their counterpart types. getValue hands
 * out the converted form, and accept adds listeners to a registry owned by this holder.
 */
package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class LogConfigHolder implements ValueSource {
    public boolean changed;
    public final WaveLifecycle lifecycle;
    public final ConfigSource configStore;
    public final ListenerRegistry listeners;
    public SessionKey logConfig;
    public LogConfigMessage sentryConfig;


    public LogConfigHolder(WaveLifecycle lifecycle, ConfigSource configStore) {
        this.lifecycle = lifecycle;
        this.configStore = configStore;
        this.listeners = new ListenerRegistry();

        // When nothing is stored, the fallback message enables only the ERROR and CRITICAL levels.
        LogConfigMessage storedDx = (LogConfigMessage) ConfigSource.read(
                configStore,
                "SENTRY_LOG_CONFIG",
                LogConfigMessage.class,
                new LogConfigMessage(
                        CollectionsKt.listOf(new SdkLogLevel[]{
                                SdkLogLevel.LOG_LEVEL_ERROR,
                                SdkLogLevel.LOG_LEVEL_CRITICAL
                        })
                )
        );

        this.sentryConfig = storedDx;
        // The raw message stays in sentryConfig, while getValue returns the converted SessionKey.
        this.logConfig = toLogConfig(storedDx);
    }

    /**
     * The first SessionKey argument is always true. Levels end up in a set, so duplicates
     * collapse: for example, [ERROR, ERROR, CRITICAL] becomes {ERROR, CRITICAL}.
     */
    public static SessionKey toLogConfig(LogConfigMessage dx) {
        Iterable<SdkLogLevel> sentryLevels = dx.logLevels;
        ArrayList enabledLogLevels = new ArrayList<>();

        for (SdkLogLevel level : sentryLevels) {
            LogLevel kotlinLevel;
            // Each of the six levels maps by name. Any other constant throws, and so does a null
            // entry (NullPointerException), so one bad level fails the whole conversion.
            switch (level) {
                case LOG_LEVEL_TRACE: kotlinLevel = LogLevel.TRACE; break;
                case LOG_LEVEL_DEBUG: kotlinLevel = LogLevel.DEBUG; break;
                case LOG_LEVEL_INFO: kotlinLevel = LogLevel.INFO; break;
                case LOG_LEVEL_WARN: kotlinLevel = LogLevel.WARN; break;
                case LOG_LEVEL_ERROR: kotlinLevel = LogLevel.ERROR; break;
                case LOG_LEVEL_CRITICAL: kotlinLevel = LogLevel.CRITICAL; break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            if (kotlinLevel != null) {
                enabledLogLevels.add(kotlinLevel);
            }
        }

        Set enabledLogLevelsSet = CollectionsKt.toSet(enabledLogLevels);

        // An error filter absent from the message stays null in the result instead of becoming an
        // empty filter.
        ErrorFilter errorReportingConfig = null;
        LogTagsRule errorReport = dx.errorFilter;

        if (errorReport != null) {
            ErrorCategory ktCategory;

            switch (errorReport.strategy) {
                case INCLUDE:
                    ktCategory = ErrorCategory.INCLUDE;
                    break;
                case EXCLUDE:
                    ktCategory = ErrorCategory.EXCLUDE;
                    break;
                default:
                    ktCategory = null;
                    break;
            }

            // Unrecognized categories leave the error filter unset
            if (ktCategory != null) {
                // includedTags and excludedTags become the filter's second and third sets, so
                // repeated tags collapse.
                Set ktTags = CollectionsKt.toSet(errorReport.includedTags);
                Set ktExceptions = CollectionsKt.toSet(errorReport.excludedTags);

                errorReportingConfig = new ErrorFilter(ktCategory, ktTags, ktExceptions);
            }
        }

        ContextFilter contextReportingConfig;
        LogMessagesRule contextReport = dx.contextFilter;

        // The context filter follows the same rule: it is built only when the message has one,
        // with its include and exclude lists turned into sets.
        if (contextReport != null) {
            Set ktIncludedProperties = CollectionsKt.toSet(contextReport.includeList);
            Set ktExcludedProperties = CollectionsKt.toSet(contextReport.excludeList);

            contextReportingConfig = new ContextFilter(ktIncludedProperties, ktExcludedProperties);
        } else {
            contextReportingConfig = null;
        }

        return new SessionKey(
                true,
                enabledLogLevelsSet,
                errorReportingConfig,
                contextReportingConfig
        );
    }

    @Override
    public final Object getValue() {
        return this.logConfig;
    }

    /**
     * Each listener is stored in this holder's own registry.
     */
    @Override
    public final void accept(Listener listener) {
        this.listeners.add(listener);
    }
}
