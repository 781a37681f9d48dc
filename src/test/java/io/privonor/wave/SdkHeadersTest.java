package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContextWrapper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkHeadersTest {

    @Test
    public void headersCarryTheConfigHashAndDropItWhenTheAppCannotBeRead() {
        HostAppInfo config = new HostAppInfo(RuntimeEnvironment.getApplication());
        Map headers = new SdkHeaders(config).buildHeaders();
        assertEquals("Android/11200100", headers.get("x-privonor-ua"));
        assertEquals(config.sdkInfo().hash, headers.get("x-privonor-sdk-hash"));
        assertEquals(64, config.sdkInfo().hash.length());

        ContextWrapper unknownApp = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        };
        Map fallback = new SdkHeaders(new HostAppInfo(unknownApp)).buildHeaders();
        assertEquals("Android/11200100", fallback.get("x-privonor-ua"));
        assertFalse(fallback.containsKey("x-privonor-sdk-hash"));
    }
}
