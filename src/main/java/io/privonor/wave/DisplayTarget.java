/*
 * A CategoryType whose text form is DISPLAY; INSTANCE is the shared value.
 */
package io.privonor.wave;

public final class DisplayTarget extends CategoryType {
    public static final DisplayTarget INSTANCE = new DisplayTarget();

    public DisplayTarget() {
        super();
    }

    /**
     * Every DisplayTarget equals every other, so objects made with the public constructor still
     * match INSTANCE and share its fixed hash code.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayTarget)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -392710641;
    }

    @Override
    public final String toString() {
        return "DISPLAY";
    }
}
