/*
 * Strategy for styling the status and navigation bars of a window. WindowStyleUtils calls apply
 * and then adjustLayout.
 */
package io.privonor.wave;

import android.view.View;
import android.view.Window;

public interface SystemBarsController {
    void adjustLayout(Window window);

    void apply(IntPair statusBarStyle, IntPair navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark);
}
