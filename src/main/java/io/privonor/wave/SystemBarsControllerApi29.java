package io.privonor.wave;

import android.view.View;
import android.view.Window;

/**
 * API 29: as API 28, without the contrast scrim the system puts behind transparent bars.
 */
public final class SystemBarsControllerApi29 extends WindowHandler {
    @Override
    public void applySystemBarStyle(IntPair statusBarColors, IntPair navigationBarColors, Window window, View rootView, boolean statusFill, boolean navigationFill) {
        super.applySystemBarStyle(statusBarColors, navigationBarColors, window, rootView, statusFill, navigationFill);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
