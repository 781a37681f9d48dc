package io.privonor.wave.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.privonor.wave.ConfigResponse;
import io.privonor.wave.FlagMessage;
import io.privonor.wave.GrpcClientFactory;
import io.privonor.wave.SessionRegistry;
import io.privonor.wave.backend.Backend;
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity;

import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs WaveExampleActivity under Robolectric against the backend stand-in, which holds a config
 * for the example app. With -Dwave.example.backend=down the stand-in is stopped first, so the
 * SDK can't reach its backend. Run with: mvn -o -q test -Dtest=WaveExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class WaveExampleRun {
    @Test
    public void run() throws Exception {
        try (Backend backend = new Backend().start(0)) {
            backend.configs.put("io.privonor.wave",
                    new ConfigResponse(new FlagMessage(true, 3000L, ByteString.EMPTY), null, null, null, null, ByteString.EMPTY));
            System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
            System.setProperty(SessionRegistry.FILES_URL_PROPERTY, backend.filesUrl());
            if ("down".equals(System.getProperty("wave.example.backend"))) {
                backend.close();
            }
            System.out.println("Backend stand-in at " + backend.url());
            Robolectric.buildActivity(WaveExampleActivity.class).setup();
            if (!WaveExampleActivity.answered.await(30, TimeUnit.SECONDS)) {
                System.out.println("Wave SDK gave no answer within 30 s");
            }
            // The loaded interstitial is shown: its ad screen opens (the web view's page does not run
            // under Robolectric, so the creative never reports itself shown here).
            Intent adScreen = null;
            for (int i = 0; i < 400 && adScreen == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                adScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (adScreen != null) {
                Robolectric.buildActivity(WaveAdViewActivity.class, adScreen).setup();
                System.out.println("Ad screen opened for ad " + adScreen.getStringExtra("io.privonor.wave.AD_ID"));
            }
        }
    }

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(WaveExampleRun.class).wasSuccessful() ? 0 : 1);
    }
}
