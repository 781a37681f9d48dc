/*
 * Immutable value holding an enabled flag, a timeout and a retry count, compared and hashed by all
 * three fields.
 */
package io.privonor.wave;

public final class InstallReferrerConfig {
    public final boolean enabled;
    public final long timeout;
    public final int retries;

    public InstallReferrerConfig(boolean enabled, long timeout, int retries) {
        this.enabled = enabled;
        this.timeout = timeout;
        this.retries = retries;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InstallReferrerConfig)) return false;
        InstallReferrerConfig that = (InstallReferrerConfig) other;
        return enabled == that.enabled
                && timeout == that.timeout
                && retries == that.retries;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31. For enabled=true, timeout=0 and retries=0
        // it gives 1231, then 31*1231+0=38161, then 31*38161+0=1182991.
        int result = Boolean.hashCode(enabled);
        result = 31 * result + Long.hashCode(timeout);
        result = 31 * result + retries;
        return result;
    }

    @Override
    public String toString() {
        return "InstallReferrerConfig(" +
                "enabled=" + enabled + ", " +
                "timeout=" + timeout + ", " +
                "retries=" + retries + ")";
    }
}
