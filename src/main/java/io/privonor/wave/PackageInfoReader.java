/*
 * Reads install facts about the host app from the PackageManager: who installed it, when it was
 * first installed and its version name. The three static readers each take a PackageInfoReader and
 * use its context's package name. Each one catches any Exception, logs it with an empty list and
 * falls back to null or an empty string instead of throwing.
 */
package io.privonor.wave;

import android.app.Application;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PackageInfoReader {

    public final Context context;

    public PackageInfoReader(Application application) {
        this.context = application;
    }

    public static InstallSource readInstallSource(PackageInfoReader packageInfoReader) {
        Integer packageSource;
        String packageName = packageInfoReader.context.getPackageName();
        packageInfoReader.getClass();
        InstallSource installSource = null;
        List emptyList = CollectionsKt.emptyList();
        try {
            // From API 30, the install source info gives the installing, initiating and
            // originating packages. Below that only the installer name is available, and the other
            // three fields are null.
            if (Build.VERSION.SDK_INT >= 30) {
                InstallSourceInfo installSourceInfo = packageInfoReader.context.getPackageManager().getInstallSourceInfo(packageName);
                // The package source value exists only from API 33, so on API 30 to 32 it is null.
                if (Build.VERSION.SDK_INT >= 33) {
                    packageSource = Integer.valueOf(installSourceInfo.getPackageSource());
                } else {
                    packageSource = null;
                }
                installSource = new InstallSource(installSourceInfo.getInstallingPackageName(), installSourceInfo.getInitiatingPackageName(), installSourceInfo.getOriginatingPackageName(), packageSource);
            } else {
                installSource = new InstallSource(packageInfoReader.context.getPackageManager().getInstallerPackageName(packageName), null, null, null);
            }
        } catch (Exception e) {
            LogHolder.logError(e, emptyList);
        }
        return installSource;
    }

    public static InstallTime readInstallTime(PackageInfoReader packageInfoReader) {
        String packageName = packageInfoReader.context.getPackageName();
        packageInfoReader.getClass();
        List emptyList = CollectionsKt.emptyList();
        try {
            PackageInfo packageInfo = packageInfoReader.context.getPackageManager().getPackageInfo(packageName, 0);
            // firstInstallTime is in milliseconds since the epoch, as PackageInfo defines it.
            return new InstallTime(packageInfo.firstInstallTime);
        } catch (Exception e) {
            LogHolder.logError(e, emptyList);
            return null;
        }
    }

    public static String readVersionName(PackageInfoReader packageInfoReader) {
        String packageName = packageInfoReader.context.getPackageName();
        packageInfoReader.getClass();
        List emptyList = CollectionsKt.emptyList();
        String versionName;
        try {
            versionName = packageInfoReader.context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            LogHolder.logError(e, emptyList);
            return "";
        }
        // A missing version name becomes an empty string, so this reader never returns null.
        if (versionName == null) {
            return "";
        }
        return versionName;
    }
}
