/*
 * A stateless AdTypeAdapter variant constructed with 0; every instance compares equal to every
 * other, shares one fixed hash code and prints the same name, and INSTANCE provides one shared
 * copy.
 */
package io.privonor.wave;

public final class UnavailableAdTypeAdapter extends AdTypeAdapter {
    public static final UnavailableAdTypeAdapter INSTANCE = new UnavailableAdTypeAdapter();

    public UnavailableAdTypeAdapter() {
        super(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other UnavailableAdTypeAdapter counts as equal, because the class has no instance
        // fields of its own to compare.
        if (!(other instanceof UnavailableAdTypeAdapter)) {
            return false;
        }

        UnavailableAdTypeAdapter unavailableAdTypeAdapter = (UnavailableAdTypeAdapter) other;

        return true;
    }

    @Override
    public final int hashCode() {
        return 635159245;
    }

    @Override
    public final String toString() {
        return "AdTypeAdapterNotAvailable";
    }
}
