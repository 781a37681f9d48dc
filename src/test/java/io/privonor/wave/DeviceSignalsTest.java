package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class DeviceSignalsTest {
    @Test
    public void collectorsReadTheDevice() {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        // The services keep the first Application they were given, so the test sets up that one.
        Application app = WaveServices.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities cell = ShadowNetworkCapabilities.newInstance();
        shadowOf(cell).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cell);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.example.browser", "com.example.store");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.1";
        Settings.Global.putInt(app.getContentResolver(), "adb_enabled", 1);

        assertEquals(new CellInfo(CellGeneration.FOUR), WaveServices.networkTypeDetector.getValue().getActiveNetworkType());
        PackageInfoReader reader = WaveServices.packageInfoReader.getValue();
        InstallSource source = PackageInfoReader.readInstallSource(reader);
        assertEquals("com.example.store", source.installingPackageName);
        assertEquals("3.1", PackageInfoReader.readVersionName(reader));
        assertNotNull(PackageInfoReader.readInstallTime(reader));
        DeveloperFeatures developer = WaveServices.developerFeatureCollector.getValue().collect();
        assertTrue(developer.adbEnabled);
        assertEquals(Boolean.FALSE, developer.developerOptionsEnabled);
        ClockSnapshot clocks = WaveServices.deviceFeatureCollector.getValue().collect();
        assertNotNull(clocks.uptimeMillis);
    }

    @Test
    public void pulsesLowPowerCheckFollowsThePowerSaveMode() {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        PowerManager power = (PowerManager) WaveServices.getApplication().getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIsPowerSaveMode(true);
        assertEquals(Boolean.TRUE, LowPowerCheckKt.getLowPowerCheck().invoke());
        shadowOf(power).setIsPowerSaveMode(false);
        assertEquals(Boolean.FALSE, LowPowerCheckKt.getLowPowerCheck().invoke());
    }

    @Test
    public void thePlayServicesCheckIsKeptInTheSdksPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigSource preferences = new ConfigSource(app);
        AdIdProvider ids = new AdIdProvider(app, preferences);
        assertEquals(Boolean.FALSE, ids.checkGpsAvailability());
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.applicationInfo = new ApplicationInfo();
        services.applicationInfo.packageName = services.packageName;
        services.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(services);
        assertEquals(Boolean.TRUE, ids.checkGpsAvailability());
        assertEquals(Boolean.TRUE, ids.playServicesAvailable);
        assertTrue(preferences.getBoolean("io.privonor.wave.GOOGLE_PLAY_SERVICES_AVAILABLE"));
    }

    @Test
    public void deviceFeatureMessagesRoundTrip() throws Exception {
        TelephonyAndSim telephony = new TelephonyAndSim(true, "310260", "310410", false, true, okio.ByteString.EMPTY);
        assertEquals(telephony, TelephonyAndSim.ADAPTER.decode(TelephonyAndSim.ADAPTER.encode(telephony)));
        DeviceFeaturesHardware hardware = new DeviceFeaturesHardware(true, 2, false, true, 3, 4, "arm64", 1.5f,
            java.util.Arrays.asList(1f, 2f), java.util.Collections.emptyList(), java.util.Arrays.asList(3f), 5L, 6, 7, "a", "b", okio.ByteString.EMPTY);
        assertEquals(hardware, DeviceFeaturesHardware.ADAPTER.decode(DeviceFeaturesHardware.ADAPTER.encode(hardware)));
        DeviceFeaturesSystemAndUi system = new DeviceFeaturesSystemAndUi(1, "a", "b", "c", "d", "e", true, "f", false, true,
            "g", "h", "i", "j", "k", java.util.Arrays.asList("l", "m"), "n", okio.ByteString.EMPTY);
        assertEquals(system, DeviceFeaturesSystemAndUi.ADAPTER.decode(DeviceFeaturesSystemAndUi.ADAPTER.encode(system)));
    }
}
