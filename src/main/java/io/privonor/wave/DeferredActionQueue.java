/*
 * Buffers Function0 actions until flush runs them in order. After that, enqueueOrRun invokes each
 * action at once, until reset clears the buffer and queueing resumes.
 */
package io.privonor.wave;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DeferredActionQueue {
    public boolean flushed;
    public final ArrayList actions = new ArrayList<>();

    /**
     * Pending actions are dropped, not run.
     */
    public static void reset(DeferredActionQueue queue) {
        queue.actions.clear();
        queue.flushed = false;
    }

    public final void flush() {
        if (!flushed) {
            // The size is reread on each pass, so an action enqueued during the flush is appended
            // and still runs in this loop.
            for (int i = 0; i < actions.size(); i++) {
                ((Function0) actions.get(i)).invoke();
            }
            actions.clear();
        }
        flushed = true;
    }

    // Runs the action right away once flushed, otherwise keeps it until flush()
    public final void enqueueOrRun(Function0 action) {
        if (flushed) {
            action.invoke();
            return;
        }
        actions.add(action);
    }
}
