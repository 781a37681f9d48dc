package io.privonor.wave;

import android.view.View;
import android.view.Window;

/**
 * Base of the system-bar controllers picked by API level: apply styles the bars, adjustLayout sets
 * the cutout mode (nothing to set before API 28, which has no cutout mode).
 */
public abstract class SystemBarsStrategy implements SystemBarsController {
    public abstract void applySystemBarStyle(IntPair statusBarColors, IntPair navigationBarColors, Window window, View rootView, boolean statusFill, boolean navigationFill);

    public void applyCutoutMode(Window window) {
    }

    @Override
    public final void apply(IntPair statusBarStyle, IntPair navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        applySystemBarStyle(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
    }

    @Override
    public final void adjustLayout(Window window) {
        applyCutoutMode(window);
    }
}
