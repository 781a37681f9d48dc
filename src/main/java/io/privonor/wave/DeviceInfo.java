/*
 * Immutable holder of fourteen device settings: screen timeout, time format, current and night
 * modes with their schedule, spell checker, launcher, live wallpaper details, and the default
 * dialer and search apps. Each value is assigned once by the constructor.
 */
package io.privonor.wave;

/**
 * The system and UI signals DeviceInfoCollector reads; null where one was unavailable or failed.
 */
public final class DeviceInfo {
    /**
     * Boxed Integer and Boolean types let a missing reading be null instead of being mistaken for
     * 0 or false.
     */
    public final Integer screenTimeoutDelay;
    public final String timeFormat;
    public final String currentMode;
    public final String nightModeType;
    public final String nightModeStartTime;
    public final String nightModeEndTime;
    public final Boolean spellCheckerEnabled;
    public final String launcherName;
    public final Boolean liveWallpaperEnabled;
    public final Boolean liveWallpaperAllowed;
    public final String liveWallpaperApplication;
    public final String liveWallpaperAuthor;
    public final String defaultDialerApplication;
    public final String defaultSearchApplication;

    /**
     * Arguments are positional and stored unchanged, with no null checks. Several neighbours share
     * a type, so swapping, say, nightModeStartTime and nightModeEndTime at a call site compiles
     * without error.
     */
    public DeviceInfo(Integer screenTimeoutDelay, String timeFormat, String currentMode, String nightModeType, String nightModeStartTime, String nightModeEndTime, Boolean spellCheckerEnabled, String launcherName, Boolean liveWallpaperEnabled, Boolean liveWallpaperAllowed, String liveWallpaperApplication, String liveWallpaperAuthor, String defaultDialerApplication, String defaultSearchApplication) {
        this.screenTimeoutDelay = screenTimeoutDelay;
        this.timeFormat = timeFormat;
        this.currentMode = currentMode;
        this.nightModeType = nightModeType;
        this.nightModeStartTime = nightModeStartTime;
        this.nightModeEndTime = nightModeEndTime;
        this.spellCheckerEnabled = spellCheckerEnabled;
        this.launcherName = launcherName;
        this.liveWallpaperEnabled = liveWallpaperEnabled;
        this.liveWallpaperAllowed = liveWallpaperAllowed;
        this.liveWallpaperApplication = liveWallpaperApplication;
        this.liveWallpaperAuthor = liveWallpaperAuthor;
        this.defaultDialerApplication = defaultDialerApplication;
        this.defaultSearchApplication = defaultSearchApplication;
    }
}
