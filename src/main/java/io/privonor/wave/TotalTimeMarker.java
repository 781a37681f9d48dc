/*
 * Singleton marker named "TotalTime": every TotalTimeMarker instance equals any other and shares
 * one fixed hash code, so any instance works as the same key.
 */
package io.privonor.wave;

public final class TotalTimeMarker extends NamedEnum {

    public static final TotalTimeMarker INSTANCE = new TotalTimeMarker();

    public TotalTimeMarker() {
        super("TotalTime");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalTimeMarker)) {
            return false;
        }
        TotalTimeMarker totalTimeMarker = (TotalTimeMarker) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2030445543;
    }

    @Override
    public final String toString() {
        return "TotalTime";
    }
}
