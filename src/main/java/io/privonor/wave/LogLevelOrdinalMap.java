package io.privonor.wave;

// Maps each LogLevel ordinal to a switch case index.
public abstract class LogLevelOrdinalMap {

    public static final int[] $SwitchMap$io$privonor$wave$LogLevel;

    static {
        int[] map = new int[LogLevel.values().length];
        try {
            map[LogLevel.TRACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LogLevel.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LogLevel.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LogLevel.WARN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LogLevel.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LogLevel.CRITICAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$LogLevel = map;
    }
}
