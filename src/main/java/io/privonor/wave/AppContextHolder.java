package io.privonor.wave;

import android.content.Context;

/** The app's context as the observer registry holds it. */
public final class AppContextHolder extends ContextHolder {
    public AppContextHolder(Context context) {
        super(context);
    }
}
