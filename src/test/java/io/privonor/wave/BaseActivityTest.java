package io.privonor.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ActivityInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity {
        @Override
        protected boolean shouldContinueCreation() {
            return true;
        }
    }

    private final Application before = WaveServices.application;

    @After
    public void restore() {
        WaveServices.application = before;
    }

    @Test
    public void finishesAtOnceBeforeTheSdkHasItsApplication() {
        WaveServices.application = null;
        assertTrue(Robolectric.buildActivity(Screen.class).setup().get().isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void staysOpenAndLocksALandscapeScreenToLandscape() {
        WaveServices.application = RuntimeEnvironment.getApplication();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
    }
}
