/*
 * Builds a table, indexed by MediatedAdFormat ordinal, that gives FULLSCREEN case number 1 and
 * BANNER 2, while any other constant keeps 0.
 */
package io.privonor.wave;

// Switch-case indices for AdDisplayMode constants.
public abstract class AdDisplayTypeMap {
    public static final int[] $SwitchMap$io$privonor$wave$AdDisplayMode;

    static {
        int[] mapping = new int[MediatedAdFormat.values().length];
        // If a constant is absent at run time, NoSuchFieldError is swallowed and its slot stays 0.
        try {
            mapping[MediatedAdFormat.FULLSCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediatedAdFormat.BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$AdDisplayMode = mapping;
    }
}
