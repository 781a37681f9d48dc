/*
 * Fills one table, indexed by TriggerType ordinal, so that switch code on a TriggerType can use
 * fixed case numbers that do not depend on the order of the constants.
 */
package io.privonor.wave;

/**
 * Maps TriggerType ordinals to switch case numbers 1 to 7. Constants not listed here stay at 0.
 */
public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$TriggerType;

    static {
        // Sized from values() so every ordinal has a slot. For example, if CLICK had ordinal 0,
        // iArr[0] would become 3.
        int[] iArr = new int[TriggerType.values().length];
        try {
            // A NoSuchFieldError for a constant missing at runtime is swallowed, so the remaining
            // entries are still set and that slot stays 0.
            iArr[TriggerType.BID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TriggerType.IMPRESSION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[TriggerType.CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[TriggerType.APP_FOREGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[TriggerType.APP_BACKGROUND.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[TriggerType.AL_IMPRESSION.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[TriggerType.AL_CLICK.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        // The field is assigned after all seven writes, as the class initializer finishes.
        $SwitchMap$io$privonor$wave$TriggerType = iArr;
    }
}
