package io.privonor.wave;

import android.content.Context;

/** The app's context as the MMP readers hold it. */
public final class ContextHolder2 extends ContextHolder {
    public ContextHolder2(Context context) {
        super(context);
    }
}
