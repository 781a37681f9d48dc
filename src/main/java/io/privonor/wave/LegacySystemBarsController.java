package io.privonor.wave;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Below API 26: bar colours only, as light bar icons can't be asked for there.
 */
public final class LegacySystemBarsController extends SystemBarsStrategy {
    @Override
    public void applySystemBarStyle(IntPair statusBarColors, IntPair navigationBarColors, Window window, View rootView, boolean statusFill, boolean navigationFill) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusFill ? statusBarColors.height : statusBarColors.width);
        window.setNavigationBarColor(navigationFill ? navigationBarColors.height : navigationBarColors.width);
    }
}
