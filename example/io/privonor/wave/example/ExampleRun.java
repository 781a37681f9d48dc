package io.privonor.wave.example;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the example app under Robolectric (the Android host); started by ExampleLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws InterruptedException {
        Robolectric.buildActivity(ExampleActivity.class).setup();
        if (!ExampleActivity.answered.await(30, TimeUnit.SECONDS)) {
            System.out.println("Wave SDK gave no answer within 30 s");
        }
    }
}
