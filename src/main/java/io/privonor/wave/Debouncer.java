/*
 * Collapses a burst of trigger calls into one run of the action after delayMillis without new
 * triggers. Each trigger moves to the single-thread scheduler, increments generation and schedules
 * a check, and the check hands the action to executor only if generation is unchanged. Example:
 * with a 100 ms delay, triggers at 0 and 50 ms get generations 1 and 2; the check at 100 ms sees 2
 * and returns, and the check at 150 ms runs the action.
 */
package io.privonor.wave;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class Debouncer {

    public final ScheduledThreadPoolExecutor scheduler;
    public final Executor executor;
    public final long delayMillis;
    public final Function0 action;
    public long generation;

    public Debouncer(Executor executor, long delayMillis, DebouncedAction action) {
        this(
                executor,
                delayMillis,
                action,
                new ScheduledThreadPoolExecutor(1, Debouncer::newDaemonThread)
        );
    }

    public Debouncer(Executor executor, long delayMillis, DebouncedAction action,
                      ScheduledThreadPoolExecutor scheduler) {
        this.executor = executor;
        this.delayMillis = delayMillis;
        this.action = action;
        this.scheduler = scheduler;
    }

    public static final Thread newDaemonThread(Runnable task) {
        Thread thread = new Thread(task, "privonor-debouncer");
        thread.setDaemon(true);
        return thread;
    }

    public final void trigger() {
        // generation is only read and written on the scheduler's single thread, which is why the
        // increment is queued there instead of being done on the caller's thread.
        scheduler.execute(() -> scheduleDebounced(this));
    }

    public static final void scheduleDebounced(Debouncer self) {
        long expectedGeneration = ++self.generation;
        self.scheduler.schedule(
                () -> runIfLatest(self, expectedGeneration),
                self.delayMillis,
                TimeUnit.MILLISECONDS
        );
    }

    // Only the most recent trigger within the delay runs the action.
    public static final void runIfLatest(Debouncer self, long expectedGeneration) {
        if (self.generation != expectedGeneration) {
            return;
        }
        Executor executor = self.executor;
        Function0 action = self.action;
        executor.execute(() -> runAction(action));
    }

    public static final void runAction(Function0 action) {
        action.invoke();
    }
}
