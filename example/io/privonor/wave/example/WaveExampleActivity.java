package io.privonor.wave.example;

import android.app.Activity;
import android.os.Bundle;

import io.privonor.wave.WaveInitializer;
import io.privonor.wave.WaveServices;
import io.privonor.wave.sdk.PrivonorInitializationListener;

import java.util.concurrent.CountDownLatch;

/**
 * The host app's part: gives its Application to the SDK and starts it, printing what the SDK
 * tells its listener.
 */
public class WaveExampleActivity extends Activity {
    /** Counted down once the SDK has answered. */
    public static final CountDownLatch answered = new CountDownLatch(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WaveServices.instance.initialize(getApplication());
        WaveInitializer.init(new PrivonorInitializationListener() {
            @Override
            public void onInitializationSuccess() {
                System.out.println("Wave SDK initialized");
                answered.countDown();
            }

            @Override
            public void onInitializationFailed(Throwable error) {
                System.out.println("Wave SDK initialization failed: " + error);
                answered.countDown();
            }
        });
    }
}
