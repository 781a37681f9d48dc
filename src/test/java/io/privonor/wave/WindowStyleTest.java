/*
 * Applies WindowStyleUtils.applyDefaults to the window of a plain Robolectric activity and checks
 * the result. Content is laid out into display cutouts always, the status bar is fully transparent
 * (color 0), and the navigation bar is tinted with WindowStyleUtils.lightScrim.
 */
package io.privonor.wave;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowStyleTest {
    @Test
    public void adWindowIsEdgeToEdgeWithTransparentStatusBarAndScrimmedNavigationBar() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        WindowStyleUtils.applyDefaults(window);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                window.getAttributes().layoutInDisplayCutoutMode);
        assertEquals(0, window.getStatusBarColor());
        assertEquals(WindowStyleUtils.lightScrim, window.getNavigationBarColor());
    }
}
