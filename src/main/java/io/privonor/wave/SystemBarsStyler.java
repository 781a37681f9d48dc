/*
 * Colors the status and navigation bars and sets their icon contrast, choosing one color from each
 * IntPair according to its fill flag.
 */
package io.privonor.wave;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarsStyler extends SystemBarsStrategy {
    @Override
    public void applySystemBarStyle(IntPair statusBarColors, IntPair navigationBarColors, Window window, View rootView, boolean statusFill, boolean navigationFill) {
        // Lets the window content extend behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusFill ? statusBarColors.height : statusBarColors.width);
        window.setNavigationBarColor(navigationFill ? navigationBarColors.height : navigationBarColors.width);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, rootView);
        // The light appearance, which gives dark icons, is requested only when the bar is not
        // filled. For example, statusFill true picks statusBarColors.height and turns the light
        // appearance off, giving light icons.
        windowInsetsController.setAppearanceLightStatusBars(!statusFill);
        windowInsetsController.setAppearanceLightNavigationBars(!navigationFill);
    }
}
