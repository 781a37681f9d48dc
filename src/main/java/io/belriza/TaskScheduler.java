package io.belriza;

import io.belriza.billing.SuspendTask;

/**
 * Runs work: request wraps a SuspendTask in an AsyncFuture, and schedule hands a Runnable to the
 * given TaskThread.
 */
public interface TaskScheduler {
    <T> AsyncFuture<T> request(SuspendTask suspendTask);

    void schedule(Runnable runnable, TaskThread executor);
}
