/*
 * Entry point that registers an InitializationCallback, wrapping the caller's listener, with the
 * lazily created WaveLifecycle, which the first call creates. The two static flags start false and
 * are not changed here.
 */
package io.privonor.wave;

import io.privonor.wave.internal.WaveLifecycle;
import io.privonor.wave.sdk.PrivonorInitializationListener;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WaveInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean initializing = new AtomicBoolean(false);

    public static void init(PrivonorInitializationListener listener) {
        WaveLifecycle.register((WaveLifecycle) WaveServices.lifecycle.getValue(), new InitializationCallback(listener));
    }
}
