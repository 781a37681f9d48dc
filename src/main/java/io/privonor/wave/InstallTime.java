package io.privonor.wave;

/**
 * When the app was first installed, in epoch milliseconds.
 */
public final class InstallTime {
    public final long firstInstallTime;

    public InstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }
}
