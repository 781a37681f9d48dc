/*
 * WaveError with the message WaveTimeout. Any two instances compare equal and share one constant
 * hash code, and toString returns Timeout, so instances can be compared by value.
 */
package io.privonor.wave;

public final class TimeoutError extends WaveError {
    public static final int code = 0;

    static {
        new TimeoutError();
    }

    public TimeoutError() {
        super("WaveTimeout");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeoutError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1647683131;
    }

    @Override
    public final String toString() {
        return "Timeout";
    }
}
