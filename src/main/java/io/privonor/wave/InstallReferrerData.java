package io.privonor.wave;

/**
 * The install referrer the store gave: the referrer URL, when the referrer link was clicked and
 * when the install began (seconds since the epoch, 0 when unknown).
 */
public final class InstallReferrerData {
    public final String referrer;
    public final long clickTimestampSeconds;
    public final long installBeginTimestampSeconds;

    public InstallReferrerData(String referrer, long clickTimestampSeconds, long installBeginTimestampSeconds) {
        this.referrer = referrer;
        this.clickTimestampSeconds = clickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }
}
