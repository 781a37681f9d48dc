package io.privonor.wave;

import android.view.Window;
import android.view.WindowManager;

/**
 * API 28: the API 26 bar style, and content laid out into a cutout on the short edges.
 */
public class WindowHandler extends SystemBarsStyler {
    @Override
    public void applyCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
