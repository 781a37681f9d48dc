/*
 * Builds static tables that turn enum ordinals into small case numbers for switch statements: the
 * FilterMode table is indexed by ErrorCategory ordinals (INCLUDE 1, EXCLUDE 2) and the LogLevel
 * table by SdkLogLevel ordinals (TRACE 1 up to CRITICAL 6). Slots for constants not listed stay 0.
 */
package io.privonor.wave;

public abstract class EnumSwitchMaps4 {
    public static final int[] $SwitchMap$io$privonor$wave$FilterMode;
    public static final int[] $SwitchMap$io$privonor$wave$LogLevel;

    static {
        int[] filterModeMap = new int[ErrorCategory.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves its slot 0
        // instead of failing class initialisation.
        try {
            filterModeMap[ErrorCategory.INCLUDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterModeMap[ErrorCategory.EXCLUDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$FilterMode = filterModeMap;
        int[] logLevelMap = new int[SdkLogLevel.values().length];
        try {
            logLevelMap[SdkLogLevel.LOG_LEVEL_TRACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[SdkLogLevel.LOG_LEVEL_DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[SdkLogLevel.LOG_LEVEL_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[SdkLogLevel.LOG_LEVEL_WARN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[SdkLogLevel.LOG_LEVEL_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            logLevelMap[SdkLogLevel.LOG_LEVEL_CRITICAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$LogLevel = logLevelMap;
    }
}
