/*
 * Classifies the active connection as cellular with its generation, Wi-Fi or unknown, using
 * ConnectivityManager and TelephonyManager. On API 30 and later it registers a telephony listener:
 * a TelephonyCallback on API 31 and later, a PhoneStateListener on API 30.
 * access$onDisplayInfoChanged stores the display-info state in isNrAdvanced, and that flag lets
 * LTE count as 5G. Registration is renewed every minute on the scheduler, which also runs the
 * callback. Each renewal removes the old registration first. Failures are logged through LogHolder
 * and give unknown results.
 */
package io.privonor.wave;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class NetworkTypeDetector {
    public final Context context;
    /**
     * Read by getDataNetworkGeneration only for LTE, network type 13.
     */
    public boolean isNrAdvanced;
    public final ScheduledThreadPoolExecutor scheduler;
    public final Lazy telephonyCallback;
    public final Lazy telephonyManager;
    public final Lazy phoneStateListener;

    public NetworkTypeDetector(Application application, RetryPolicy retryPolicy) {
        this.context = application;
        // The retry policy serves both as the executor for telephony callbacks and as the
        // scheduler for the one-minute renewal.
        this.scheduler = retryPolicy;
        this.telephonyManager = LazyKt.lazy(new TelephonyManagerProvider(this));
        this.telephonyCallback = LazyKt.lazy(new TelephonyCallbackProvider(this));
        this.phoneStateListener = LazyKt.lazy(new PhoneStateListenerProvider(this));
        // The three lazies must be assigned before this call, because registration reads them.
        registerTelephonyListener();
    }

    public static boolean access$hasActiveTransport(NetworkTypeDetector networkTypeDetector, Context context) {
        networkTypeDetector.getClass();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            boolean hasTransport = false;
            if (networkCapabilities != null) {
                // Transport codes 0 to 3 are cellular, Wi-Fi, Bluetooth and ethernet, so any of
                // these counts as active. Missing capabilities give false.
                hasTransport = networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(2);
            }
            return hasTransport;
        } catch (Exception e) {
            // Any failure, such as a missing connectivity service, is logged and treated as no
            // active transport.
            LogHolder.handleException(e, CollectionsKt.emptyList());
            return false;
        }
    }

    public static final void access$onDisplayInfoChanged(NetworkTypeDetector networkTypeDetector, TelephonyDisplayInfo telephonyDisplayInfo) {
        networkTypeDetector.getClass();
        if (Build.VERSION.SDK_INT >= 30) {
            // Override network types 3 and above (the NR non-standalone and NR advanced overrides)
            // set the flag, and lower values clear it.
            networkTypeDetector.isNrAdvanced = telephonyDisplayInfo.getOverrideNetworkType() >= 3;
        }
    }

    /**
     * Scheduled by registerTelephonyListener, this removes the current registration and registers
     * again, which in turn schedules the next renewal.
     */
    public static final void access$refreshListener(NetworkTypeDetector networkTypeDetector) {
        networkTypeDetector.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            TelephonyManager telephonyManager = (TelephonyManager) networkTypeDetector.telephonyManager.getValue();
            if (telephonyManager != null) {
                telephonyManager.unregisterTelephonyCallback((NetworkTelephonyCallback) networkTypeDetector.telephonyCallback.getValue());
            }
        } else if (sdkInt >= 30) {
            TelephonyManager telephonyManager = (TelephonyManager) networkTypeDetector.telephonyManager.getValue();
            if (telephonyManager != null) {
                // Listening with mask 0 (LISTEN_NONE) stops all updates to this listener.
                telephonyManager.listen((LegacyPhoneStateListener) networkTypeDetector.phoneStateListener.getValue(), 0);
            }
        }
        networkTypeDetector.registerTelephonyListener();
    }

    public final NetworkKind getActiveNetworkType() {
        NetworkKind networkKind;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            if (Build.VERSION.SDK_INT >= 29) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork == null) {
                    networkKind = UnknownConnectionInfo.INSTANCE;
                } else {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities == null) {
                        networkKind = UnknownConnectionInfo.INSTANCE;
                    } else if (networkCapabilities.hasTransport(0)) {
                        // Cellular is tested before Wi-Fi, so a network with both transports is
                        // reported as cellular. Ethernet and other transports give unknown.
                        networkKind = new CellInfo(getDataNetworkGeneration());
                    } else if (networkCapabilities.hasTransport(1)) {
                        networkKind = WifiInfo.INSTANCE;
                    } else {
                        networkKind = UnknownConnectionInfo.INSTANCE;
                    }
                }
            } else {
                // Below API 29 the older NetworkInfo type is used: 0 is mobile, 1 is Wi-Fi and any
                // other value is unknown.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    int type = activeNetworkInfo.getType();
                    if (type != 0) {
                        networkKind = type != 1 ? UnknownConnectionInfo.INSTANCE : WifiInfo.INSTANCE;
                    } else {
                        networkKind = new CellInfo(getDataNetworkGeneration());
                    }
                } else {
                    networkKind = UnknownConnectionInfo.INSTANCE;
                }
            }
            return networkKind == null ? UnknownConnectionInfo.INSTANCE : networkKind;
        } catch (Exception e) {
            // Any exception, for example a SecurityException from the connectivity service, gives
            // unknown instead of propagating.
            LogHolder.handleException(e, CollectionsKt.listOf(SecurityException.class));
            return UnknownConnectionInfo.INSTANCE;
        }
    }

    public final CellGeneration getDataNetworkGeneration() {
        CellGeneration cellGeneration;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) this.telephonyManager.getValue();
            if (telephonyManager != null) {
                // Cases are TelephonyManager NETWORK_TYPE codes. For example, 13 (LTE) gives FIVE
                // only when isNrAdvanced is set, 18 and 19 give FOUR, 20 (NR) always gives FIVE,
                // and 0 or any unlisted code gives UNKNOWN.
                switch (telephonyManager.getDataNetworkType()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        cellGeneration = CellGeneration.TWO;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        cellGeneration = CellGeneration.THREE;
                        break;
                    case 13:
                        cellGeneration = this.isNrAdvanced ? CellGeneration.FIVE : CellGeneration.FOUR;
                        break;
                    case 18:
                    case 19:
                        cellGeneration = CellGeneration.FOUR;
                        break;
                    case 20:
                        cellGeneration = CellGeneration.FIVE;
                        break;
                    default:
                        cellGeneration = CellGeneration.UNKNOWN;
                        break;
                }
                if (cellGeneration == null) {
                    cellGeneration = CellGeneration.UNKNOWN;
                }
            } else {
                cellGeneration = CellGeneration.UNKNOWN;
            }
            return cellGeneration == null ? CellGeneration.UNKNOWN : cellGeneration;
        } catch (Exception e) {
            // getDataNetworkType can throw SecurityException without the phone-state permission,
            // and any exception here gives UNKNOWN.
            LogHolder.handleException(e, CollectionsKt.listOf(SecurityException.class));
            return CellGeneration.UNKNOWN;
        }
    }

    public final void registerTelephonyListener() {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 31) {
                TelephonyManager telephonyManager = (TelephonyManager) this.telephonyManager.getValue();
                if (telephonyManager != null) {
                    // The scheduler doubles as the Executor on which callback methods run.
                    telephonyManager.registerTelephonyCallback(this.scheduler, (NetworkTelephonyCallback) this.telephonyCallback.getValue());
                }
            } else if (sdkInt >= 30) {
                TelephonyManager telephonyManager = (TelephonyManager) this.telephonyManager.getValue();
                if (telephonyManager != null) {
                    // 1048576 is LISTEN_DISPLAY_INFO_CHANGED, so only display-info updates reach
                    // this listener. Below API 30 nothing is registered, but the renewal below is
                    // still scheduled.
                    telephonyManager.listen((LegacyPhoneStateListener) this.phoneStateListener.getValue(), 1048576);
                }
            }
            // Re-register the listener every minute.
            this.scheduler.schedule(() -> access$refreshListener(this), 1L, TimeUnit.MINUTES);
        } catch (Exception e) {
            // An exception thrown before the schedule call also skips the next renewal, so the
            // one-minute chain stops until this method is called again.
            LogHolder.handleException(e, CollectionsKt.listOf(SecurityException.class));
        }
    }
}
