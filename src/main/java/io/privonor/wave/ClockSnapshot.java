package io.privonor.wave;

/**
 * The current thread's CPU time and the uptime, in milliseconds; null where the read failed.
 */
public final class ClockSnapshot {
    public final Long currentThreadTimeMillis;
    public final Long uptimeMillis;

    public ClockSnapshot(Long currentThreadTimeMillis, Long uptimeMillis) {
        this.currentThreadTimeMillis = currentThreadTimeMillis;
        this.uptimeMillis = uptimeMillis;
    }
}
