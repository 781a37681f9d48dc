package io.privonor.wave;

/**
 * The screen's shape as the ad screen locks its orientation: reversed when it is taller than wide.
 */
public final class AdOptions {
    public final boolean reversed;

    public AdOptions(boolean reversed) {
        this.reversed = reversed;
    }
}
