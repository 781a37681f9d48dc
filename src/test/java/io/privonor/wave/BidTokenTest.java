package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.provider.Settings;
import android.util.Base64;

import io.privonor.wave.dsp.ads.PrivonorAds;

import java.io.ByteArrayInputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
// With the Pulse tests' sandbox: the token builds the holder's device collectors (the IFV one among
// them), which the other sandbox's later consent changes would start against no bound services.
@LooperMode(LooperMode.Mode.LEGACY)
public class BidTokenTest {
    @Test
    public void theAppGetsATokenThatDecodesToAnAdRequestCarryingItsDeviceAndConsent() throws Exception {
        ConsentWatcherTest.writeConsent(true);
        CompletableFuture<String> requestId = new CompletableFuture<>();
        WaveServices.timeSource.getValue().tokenListeners.add(id -> {
            requestId.complete(id);
            return kotlin.Unit.INSTANCE;
        });

        // The device as the test sets it, with device collection allowed.
        ShadowBuild.setModel("Token Test Phone");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0f1e2d3c");
        // A device info an earlier test of this sandbox may have cached is dropped.
        WaveServices.requestFactory.getValue().setCachedDeviceInfo(null);
        RequestAdRequest request;
        try {
            request = requestOfToken();
        } finally {
            ConsentWatcherTest.writeConsent(false);
        }
        assertEquals(ConsentWatcherTest.TC_STRING, request.userInfo.getVendorName());
        assertEquals(Boolean.TRUE, request.userInfo.getGdprConsent());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), request.requestContext.app.bundle);
        assertEquals("Token Test Phone", request.requestContext.device.model);
        assertEquals(HashUtil.hash("0f1e2d3c", "SHA-1"), request.requestContext.device.dpidSha1);
        assertEquals(requestId.get(5, TimeUnit.SECONDS), request.placementId);
    }

    /** Asks for a bidding token as the app does and undoes its steps in reverse: Base64, then gzip, then the Wire encoding. */
    static RequestAdRequest requestOfToken() throws Exception {
        CompletableFuture<String> token = new CompletableFuture<>();
        PrivonorAds.getBiddingToken(token::complete);
        String text = token.get(20, TimeUnit.SECONDS);
        assertFalse(text.isEmpty());
        return RequestAdRequest.ADAPTER.decode(new GZIPInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).readAllBytes());
    }
}
