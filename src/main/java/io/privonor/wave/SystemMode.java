package io.privonor.wave;

public final class SystemMode extends Mode {

    public static final SystemMode INSTANCE = new SystemMode();

    public SystemMode() {
        super();
    }

    @Override
    public final String toString() {
        return "SYSTEM";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1646660830;
    }
}
