/*
 * Maps each OpenCloseState ordinal to a case number, CLOSE to 1 and OPEN to 2, with 0 for any
 * other constant; each assignment catches NoSuchFieldError, so a constant absent at run time
 * leaves its slot at 0.
 */
package io.privonor.wave;

// Ordinal mapping used by switches over OpenCloseState
public abstract class OpenCloseSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$OpenCloseState;

    static {
        int[] mapping = new int[OpenCloseState.values().length];
        try {
            mapping[OpenCloseState.CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OpenCloseState.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$OpenCloseState = mapping;
    }
}
