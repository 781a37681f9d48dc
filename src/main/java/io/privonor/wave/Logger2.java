package io.privonor.wave;

import java.util.concurrent.Executor;

/**
 * A logger that also hands out error reports: callers fill a report's error and tags, then send it.
 */
public abstract class Logger2 extends BaseLogger {
    public Logger2(Executor executor) {
        super(executor);
    }

    public final ErrorReport2 newReport(String message) {
        return new ErrorReport2(this, message);
    }
}
