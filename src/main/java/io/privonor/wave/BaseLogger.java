/*
 * Fans each log entry out to all handlers registered at that time. The fan-out runs as one task on
 * the given executor, so the caller never runs handler code itself.
 */
package io.privonor.wave;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Hands each logged entry to every registered LogHandler, on the given executor.
 */
public abstract class BaseLogger {
    public final Executor executor;
    /**
     * Iteration reads a snapshot of the list, so a handler added while an entry is being delivered
     * doesn't disturb the loop in progress.
     */
    public final List<LogHandler> handlers = new CopyOnWriteArrayList<>();

    public BaseLogger(Executor executor) {
        this.executor = executor;
    }

    public final void addHandler(LogHandler handler) {
        handlers.add(handler);
    }

    public final void log(LogEntry entry) {
        // One task per entry. The order of entries relative to each other depends on the executor.
        executor.execute(() -> {
            for (LogHandler handler : handlers) {
                handler.log(entry);
            }
        });
    }
}
