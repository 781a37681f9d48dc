package io.privonor.wave;

/**
 * IFV collection settings from the server's "ifv_config": whether it runs, how long one fetch from
 * the bound service may take, and how many retries follow a fetch that found nothing.
 */
public final class IfvConfig {
    public final boolean enabled;
    public final long timeoutMillis;
    public final int limit;

    public IfvConfig(boolean enabled, long timeoutMillis, int limit) {
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.limit = limit;
    }
}
