/*
 * A WaveStatus named "WaveTimeout" whose instances all equal one another. It uses a fixed hash
 * code to match, has "Timeout" as its string form, and keeps a shared copy in INSTANCE.
 */
package io.privonor.wave;

public final class TimeoutState extends WaveStatus {
    public static final TimeoutState INSTANCE =new TimeoutState();
    public TimeoutState() {
        super("WaveTimeout");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeoutState)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 545087230;
    }

    @Override
    public String toString() {
        return "Timeout";
    }
}
