/*
 * Applies default system bar styling to a window: a zero style pair for the status bar, a light
 * and a dark scrim for the navigation bar, and both dark flags false. The styling strategy is the
 * static controller when one is set; otherwise it is chosen by Android API level. apply always
 * runs before adjustLayout.
 */
package io.privonor.wave;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public abstract class WindowStyleUtils {

    public static SystemBarsStrategy controller;
    /**
     * Nearly opaque white (alpha 230 of 255) and half-transparent dark gray (alpha 128).
     */
    public static final int lightScrim = Color.argb(230, 255, 255, 255);
    public static final int darkScrim = Color.argb(128, 27, 27, 27);

    public static void applyDefaults(Window window) {
        IntPair statusBarStyle = new IntPair(0, 0);
        IntPair navigationBarStyle = new IntPair(lightScrim, darkScrim);
        View decorView = window.getDecorView();
        SystemBarsStrategy current = controller;
        // API 30 and up, API 29, API 28, API 26 to 27, and below 26 each get their own strategy
        // class.
        if (current == null) {
            if (Build.VERSION.SDK_INT >= 30) {
                current = new DisplayCutoutWindowHandler();
            } else if (Build.VERSION.SDK_INT >= 29) {
                current = new SystemBarsControllerApi29();
            } else if (Build.VERSION.SDK_INT >= 28) {
                current = new WindowHandler();
            } else if (Build.VERSION.SDK_INT >= 26) {
                current = new SystemBarsStyler();
            } else {
                current = new LegacySystemBarsController();
                controller = current;
            }
        }
        SystemBarsController systemBarsController = current;
        systemBarsController.apply(statusBarStyle, navigationBarStyle, window, decorView, false, false);
        systemBarsController.adjustLayout(window);
    }
}
