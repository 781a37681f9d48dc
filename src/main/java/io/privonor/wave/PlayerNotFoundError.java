/*
 * Player error with a shared INSTANCE. equals treats any two instances as equal, in line with the
 * constant hashCode, and toString gives PlayerNotFound.
 */
package io.privonor.wave;

public final class PlayerNotFoundError extends PlayerError {

    public static final PlayerNotFoundError INSTANCE = new PlayerNotFoundError();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerNotFoundError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1014411342;
    }

    @Override
    public final String toString() {
        return "PlayerNotFound";
    }
}
