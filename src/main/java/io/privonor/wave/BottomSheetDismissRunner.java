package io.privonor.wave;

import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.widget.BottomSheetView;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that invokes the bottom sheet's dismiss callback, if one is set.
 */
public final class BottomSheetDismissRunner implements Runnable {
    public final BottomSheetView view;

    public BottomSheetDismissRunner(BottomSheetView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The callback is read when run() executes rather than at construction, so a callback set
        // or cleared later applies.
        Function0 onDismiss = BottomSheetView.getOnDismiss(view);
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
