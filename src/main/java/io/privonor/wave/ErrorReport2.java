package io.privonor.wave;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An ERROR entry being filled: the message, the error and its tags. send() logs it once filled.
 */
public final class ErrorReport2 {
    public final BaseLogger logger;
    public final String message;
    public Throwable throwable;
    public final Set<QualifiedName> tags = new LinkedHashSet<>();

    public ErrorReport2(BaseLogger logger, String message) {
        this.logger = logger;
        this.message = message;
    }

    public final void send() {
        logger.log(new LogEntry(LogLevel.ERROR, message, tags, throwable));
    }
}
