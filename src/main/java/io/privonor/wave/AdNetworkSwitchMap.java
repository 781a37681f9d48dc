/*
 * Builds a table from AdNetwork ordinals to case numbers 1 to 4 for switching over that enum. Each
 * entry sits in its own try, so a constant absent at run time is skipped and its slot stays 0.
 */
package io.privonor.wave;

/**
 * Maps {@link AdNetwork} constants to the case indices used when switching over them.
 */
public abstract class AdNetworkSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$AdNetwork;

    static {
        int[] map = new int[AdNetwork.values().length];
        try {
            map[AdNetwork.MINTEGRAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdNetwork.VUNGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdNetwork.META.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdNetwork.PANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$AdNetwork = map;
    }
}
