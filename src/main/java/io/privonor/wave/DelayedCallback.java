/*
 * Immutable holder for a Function1 action, its delay in milliseconds and a priority; the
 * constructor takes priority first.
 */
package io.privonor.wave;

import kotlin.jvm.functions.Function1;

public final class DelayedCallback {
    public final long delayMillis;
    public final Function1 action;
    public final int priority;

    public DelayedCallback(int priority, long delayMillis, Function1 action) {
        this.priority = priority;
        this.delayMillis = delayMillis;
        this.action = action;
    }
}
