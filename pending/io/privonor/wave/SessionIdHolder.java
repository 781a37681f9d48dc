package io.privonor.wave;

public final class SessionIdHolder extends BaseCollector {
    public String sessionId;

    public SessionIdHolder(CollectorScope collectorScope) {
        super(collectorScope, CollectorType.SESSION_ID);
    }
}
