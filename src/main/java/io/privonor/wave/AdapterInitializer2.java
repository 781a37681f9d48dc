/*
 * Abstract hook that initializes an adapter from a context, holder and callbacks.
 */
package io.privonor.wave;

import android.content.Context;

public abstract class AdapterInitializer2 {
    public abstract void initialize(Context context, EmptyHolder2 holder, WaveCallbacks callback);
}
