package io.privonor.wave;

public final class SessionIdHolder extends BaseLogHandler {
    public String sessionId;

    public SessionIdHolder(CollectorScope collectorScope) {
        super(collectorScope, LogSource.SESSION_ID);
    }
}
