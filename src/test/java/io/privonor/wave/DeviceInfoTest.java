package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void deviceFieldsAreSentOnlyWhileDeviceCollectionIsAllowed() throws Exception {
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication());
        Application app = WaveServices.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        ConsentWatcherTest.writeConsent(true);
        try {
            RequestFactory factory = WaveServices.requestFactory.getValue();
            // An earlier test's start or S2S event may have left a full build (with its DPID) cached.
            factory.setCachedDeviceInfo(null);
            DeviceInfoMessage info = factory.buildDeviceInfo(false, null);
            assertEquals(Build.MODEL, info.model);
            assertEquals("Android", info.os);
            assertNotNull(info.userAgent);
            assertNotNull(info.width);
            assertNotNull(info.height);
            assertEquals(DeviceType.MOBILE, info.deviceType);
            assertNotNull(info.connection);
            assertEquals(HashUtil.hash("a1b2c3d4", "SHA-1"), info.dpidSha1);
            assertEquals(Build.VERSION.SDK_INT, info.extraInfo.androidExt.apiLevel);
            assertNotNull(info.extraInfo.stats.totalMemory);

            // With consent withdrawn no device field is sent, and the cached full message is dropped.
            ConsentWatcherTest.writeConsent(false);
            DeviceInfoMessage blocked = factory.buildDeviceInfo(false, null);
            assertNull(blocked.model);
            assertNull(blocked.userAgent);
            assertNull(blocked.width);
            assertNull(blocked.connection);
            assertNull(blocked.extraInfo.stats);
            assertNull(blocked.dpidSha1);
            assertNull(factory.getCachedDeviceInfo());
        } finally {
            ConsentWatcherTest.writeConsent(false);
        }
    }
}
