/*
 * Lets the window's layout always extend into the display cutout area by setting the cutout mode
 * on the window's layout parameters.
 */
package io.privonor.wave;

import android.view.Window;
import android.view.WindowManager;

public final class DisplayCutoutWindowHandler extends WindowHandler {

    @Override
    public void applyCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
