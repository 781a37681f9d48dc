package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.widget;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/**
 * A sheet of the ad screen that its owner can be told of when it is dismissed (onDismiss).
 */
public class BottomSheetView extends FrameLayout {
    private Function0 onDismiss;

    public BottomSheetView(Context context) {
        super(context);
    }

    public void setOnDismiss(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    /** The dismiss callback of view as it is now, or null when none is set. */
    public static Function0 getOnDismiss(BottomSheetView view) {
        return view.onDismiss;
    }
}
