/*
 * Holds an initial delay, a repeat interval in milliseconds and the action to run. Subclasses
 * decide in onTick what to do for a given delay.
 */
package io.privonor.wave;

import kotlin.jvm.functions.Function0;

public abstract class DelayedAction {
    public final long initialDelayMs;
    public final long intervalMs;
    public final Function0 action;

    public DelayedAction(long initialDelayMs, long intervalMs, Function0 action) {
        this.initialDelayMs = initialDelayMs;
        this.intervalMs = intervalMs;
        this.action = action;
    }

    /**
     * The mask argument is ignored; this overload only forwards the other three values.
     */
    public DelayedAction(long initialDelayMs, long intervalMs, Function0 action, int mask) {
        this(initialDelayMs, intervalMs, action);
    }

    public abstract void onTick(long delayMs);
}
