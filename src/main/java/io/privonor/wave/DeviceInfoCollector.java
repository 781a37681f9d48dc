/*
 * Gathers a snapshot of device settings into one DeviceInfo: screen timeout, clock format, UI and
 * night modes, spell checker, home launcher, wallpaper state, and the default dialer and search
 * apps. Almost every value is read in its own guarded step, so a failing system call turns only
 * that field into null and reports the error through collectError while the remaining fields are
 * still collected. collectError walks the exception's cause chain and drops the report when any
 * link matches an ignored type; otherwise it sends a tagged report through the shared logger, if
 * one is installed.
 */
package io.privonor.wave;

import android.app.SearchManager;
import android.app.UiModeManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.format.DateFormat;
import android.view.textservice.TextServicesManager;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;

public final class DeviceInfoCollector extends ContextHolder {
    public DeviceInfoCollector(Context context) {
        super(context);
    }

    /**
     * Fields come back null when their service is absent, the API level is too low, or the read
     * threw; the service lookups and the clock-format check above the first try are not guarded,
     * so failures there propagate to the caller.
     */
    public final DeviceInfo collectDeviceInfo() {
        Object uiModeService = this.context.getSystemService(Context.UI_MODE_SERVICE);
        // The instanceof check gives null when the service is missing or of another type, and
        // every UI-mode field below then becomes null without any call being made.
        UiModeManager uiModeManager = uiModeService instanceof UiModeManager ? (UiModeManager) uiModeService : null;
        PackageManager pm = this.context.getPackageManager();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.context);

        Integer screenTimeoutDelay;
        try {
            // The -1 default is returned when the setting is absent, so -1 means "not set" while
            // null means the read itself failed; a present value is the timeout in milliseconds.
            screenTimeoutDelay = Settings.System.getInt(
                    this.context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT,
                    -1
            );
        } catch (Throwable t) {
            collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: screenTimeoutDelay");
            screenTimeoutDelay = null;
        }
        // Only two outcomes are possible here; this call sits outside any try, so an exception
        // from it leaves collectDeviceInfo.
        String timeFormat = DateFormat.is24HourFormat(this.context) ? "24h" : "12h";

        // UiModeManager-based
        String currentMode;
        if (uiModeManager != null) {
            try {
                // Any mode type not listed, such as UI_MODE_TYPE_UNDEFINED, is reported as
                // "UNKNOWN" rather than null; null is kept for a missing manager or a thrown call.
                switch (uiModeManager.getCurrentModeType()) {
                    case Configuration.UI_MODE_TYPE_NORMAL:
                        currentMode = "NORMAL";
                        break;
                    case Configuration.UI_MODE_TYPE_DESK:
                        currentMode = "DESK";
                        break;
                    case Configuration.UI_MODE_TYPE_CAR:
                        currentMode = "CAR";
                        break;
                    case Configuration.UI_MODE_TYPE_TELEVISION:
                        currentMode = "TELEVISION";
                        break;
                    case Configuration.UI_MODE_TYPE_APPLIANCE:
                        currentMode = "APPLIANCE";
                        break;
                    case Configuration.UI_MODE_TYPE_WATCH:
                        currentMode = "WATCH";
                        break;
                    case Configuration.UI_MODE_TYPE_VR_HEADSET:
                        currentMode = "VR_HEADSET";
                        break;
                    default:
                        currentMode = "UNKNOWN";
                        break;
                }
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: currentMode");
                currentMode = null;
            }
        } else {
            currentMode = null;
        }
        String nightModeType;
        if (uiModeManager != null) {
            try {
                // Night-mode values outside the four listed constants become "UNKNOWN".
                switch (uiModeManager.getNightMode()) {
                    case UiModeManager.MODE_NIGHT_AUTO:
                        nightModeType = "AUTO";
                        break;
                    case UiModeManager.MODE_NIGHT_NO:
                        nightModeType = "NO";
                        break;
                    case UiModeManager.MODE_NIGHT_YES:
                        nightModeType = "YES";
                        break;
                    case UiModeManager.MODE_NIGHT_CUSTOM:
                        nightModeType = "CUSTOM";
                        break;
                    default:
                        nightModeType = "UNKNOWN";
                        break;
                }
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: nightModeType");
                nightModeType = null;
            }
        } else {
            nightModeType = null;
        }

        String nightModeStartTime;
        // The custom night-mode start and end times exist only from API 30; below that the field
        // is null without any call, and above it the returned time is stored as its string form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                nightModeStartTime = uiModeManager != null ? String.valueOf(uiModeManager.getCustomNightModeStart()) : null;
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: nightModeStartTime");
                nightModeStartTime = null;
            }
        } else {
            nightModeStartTime = null;
        }
        String nightModeEndTime;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                nightModeEndTime = uiModeManager != null ? String.valueOf(uiModeManager.getCustomNightModeEnd()) : null;
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: nightModeEndTime");
                nightModeEndTime = null;
            }
        } else {
            nightModeEndTime = null;
        }

        Boolean spellCheckerEnabled;
        // The current-spell-checker query is used only from API 31; the result is true when a
        // current spell checker is reported and false when the manager is missing or returns none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                Object textService = this.context.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE);
                TextServicesManager textServicesManager =
                        textService instanceof TextServicesManager ? (TextServicesManager) textService : null;
                spellCheckerEnabled = (textServicesManager != null ? textServicesManager.getCurrentSpellCheckerInfo() : null) != null;
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: spellCheckerEnabled");
                spellCheckerEnabled = null;
            }
        } else {
            spellCheckerEnabled = null;
        }

        // PackageManager-based
        String launcherName;
        try {
            // Resolving the home intent finds the activity that would act as the launcher, and its
            // package name becomes launcherName; MATCH_DEFAULT_ONLY limits matches to activities
            // in the default category.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo;
            // From API 33 the flags must be wrapped in ResolveInfoFlags; older levels take the
            // plain int overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                resolveInfo = pm != null
                        ? pm.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY))
                        : null;
            } else {
                resolveInfo = pm != null ? pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) : null;
            }
            ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
            launcherName = activityInfo != null ? activityInfo.packageName : null;
        } catch (Throwable t) {
            collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: launcherName");
            launcherName = null;
        }

        // Live wallpaper properties
        Boolean liveWallpaperEnabled;
        if (wallpaperManager != null) {
            try {
                // This records whether the device supports wallpapers at all, not whether a live
                // wallpaper is currently set.
                liveWallpaperEnabled = wallpaperManager.isWallpaperSupported();
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: wallpaperSupported");
                liveWallpaperEnabled = null;
            }
        } else {
            liveWallpaperEnabled = null;
        }
        Boolean liveWallpaperAllowed;
        if (wallpaperManager != null) {
            try {
                // True when the calling app is permitted to change the wallpaper.
                liveWallpaperAllowed = wallpaperManager.isSetWallpaperAllowed();
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: wallpaperChangeAllowed");
                liveWallpaperAllowed = null;
            }
        } else {
            liveWallpaperAllowed = null;
        }
        String liveWallpaperApplication;
        if (wallpaperManager != null) {
            try {
                // getWallpaperInfo returns null for a static image wallpaper, so both the
                // application and the author stay null unless a live wallpaper is active.
                WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
                liveWallpaperApplication = wallpaperInfo != null ? wallpaperInfo.getPackageName() : null;
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: wallpaperApplication");
                liveWallpaperApplication = null;
            }
        } else {
            liveWallpaperApplication = null;
        }
        String liveWallpaperAuthor;
        if (wallpaperManager != null) {
            try {
                // The wallpaper info is fetched again in its own try so that a failure loading the
                // author cannot wipe out the application name; loadAuthor reads the author from
                // the wallpaper package through pm.
                WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
                CharSequence author = wallpaperInfo != null ? wallpaperInfo.loadAuthor(pm) : null;
                liveWallpaperAuthor = author != null ? author.toString() : null;
            } catch (Throwable t) {
                collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: wallpaperAuthor");
                liveWallpaperAuthor = null;
            }
        } else {
            liveWallpaperAuthor = null;
        }

        String defaultDialerApplication;
        try {
            Object telecomService = this.context.getSystemService(Context.TELECOM_SERVICE);
            TelecomManager telecomManager =
                    telecomService instanceof TelecomManager ? (TelecomManager) telecomService : null;
            // Null when telephony is missing or no default dialer package is set.
            defaultDialerApplication = telecomManager != null ? telecomManager.getDefaultDialerPackage() : null;
        } catch (Throwable t) {
            collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: defaultDialerApplication");
            defaultDialerApplication = null;
        }
        // Initialised up front, so the catch block only needs to report, and any missing step (no
        // manager, no global search activity) leaves it null.
        String defaultSearchApplication = null;
        try {
            Object searchService = this.context.getSystemService(Context.SEARCH_SERVICE);
            SearchManager searchManager =
                    searchService instanceof SearchManager ? (SearchManager) searchService : null;
            if (searchManager != null) {
                ComponentName globalSearchActivity = searchManager.getGlobalSearchActivity();
                if (globalSearchActivity != null) {
                    defaultSearchApplication = globalSearchActivity.getPackageName();
                }
            }
        } catch (Throwable t) {
            collectError(LogTag.DeviceFeatures, t, "Failed to collect feature: defaultSearchApplication");
        }

        // The constructor takes these values positionally, so this order must match DeviceInfo's
        // parameter order.
        return new DeviceInfo(
                screenTimeoutDelay,
                timeFormat,
                currentMode,
                nightModeType,
                nightModeStartTime,
                nightModeEndTime,
                spellCheckerEnabled,
                launcherName,
                liveWallpaperEnabled,
                liveWallpaperAllowed,
                liveWallpaperApplication,
                liveWallpaperAuthor,
                defaultDialerApplication,
                defaultSearchApplication
        );
    }

    // Reports the failure unless the error or one of its causes is of an ignored type.
    private void collectError(LogTag tag, Throwable cause, String message) {
        // The sequence starts at the given error and continues through CauseFunctions.INSTANCE
        // until it yields null. One match anywhere in that chain suppresses the whole report.
        Iterator causes = SequencesKt.generateSequence(cause, CauseFunctions.INSTANCE).iterator();
        while (causes.hasNext()) {
            Throwable current = (Throwable) causes.next();
            // Every ignored type is tested against every link; for example, if SecurityException
            // is ignored and the failure is a RuntimeException wrapping one, the second link
            // matches and nothing is sent.
            for (Object ignoredType : this.ignoredErrors) {
                if (((KClass) ignoredType).isInstance(current)) {
                    return;
                }
            }
        }
        // With no logger installed the error is dropped without any report.
        AppLogger reporter = LogHolder.logger;
        if (reporter != null) {
            LogEntry report = reporter.newReport(message);
            // The top-level error is attached even if the chain was walked deeper, so the report
            // keeps its full cause chain.
            report.error = cause;
            QualifiedName[] tags = {tag.getQualifiedName()};
            // The report carries exactly one tag, taken from the LogTag, and is sent only after
            // its error and tag are set.
            CollectionsKt.addAll(report.tags, tags);
            report.send();
        }
    }
}
