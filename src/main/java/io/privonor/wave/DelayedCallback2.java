/*
 * Timer action whose ticks report the elapsed time past the initial delay to a callback.
 */
package io.privonor.wave;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedCallback2 extends DelayedAction {
    public final Function1 callback;

    public DelayedCallback2(Function1 function1, long j, long j2, Function0 function0) {
        super(j, j2, function0, 0);
        this.callback = function1;
    }

    @Override
    public final void onTick(long j) {
        // A tick at 1500 ms with a 500 ms initial delay reports 1000.
        this.callback.invoke(Long.valueOf(j - this.initialDelayMs));
    }
}
