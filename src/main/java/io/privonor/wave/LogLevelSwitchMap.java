/*
 * Builds, at class load, a table from each LogLevel ordinal to a case number from 1 for TRACE to 6
 * for CRITICAL. Each entry sits in its own try, so a constant missing at run time leaves only its
 * own slot at 0.
 */
package io.privonor.wave;

/** Maps LogLevel ordinals to switch case numbers. */
public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$LogLevel;

    static {
        int[] cases = new int[LogLevel.values().length];
        try {
            cases[LogLevel.TRACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogLevel.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogLevel.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogLevel.WARN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogLevel.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[LogLevel.CRITICAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$LogLevel = cases;
    }
}
