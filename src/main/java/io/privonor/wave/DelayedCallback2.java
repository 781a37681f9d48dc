/*
 * Delayed action that, on each tick, reports to a callback how much time has passed beyond the
 * initial delay.
 */
package io.privonor.wave;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedCallback2 extends DelayedAction {
    public final Function1 callback;

    public DelayedCallback2(Function1 callback, long initialDelayMs, long intervalMs, Function0 action) {
        super(initialDelayMs, intervalMs, action, 0);
        this.callback = callback;
    }

    @Override
    public final void onTick(long delayMs) {
        // For example, with initialDelayMs 500 a tick at 1500 passes 1000 to the callback.
        this.callback.invoke(Long.valueOf(delayMs - this.initialDelayMs));
    }
}
