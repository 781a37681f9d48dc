package io.privonor.wave;

/**
 * Maps EventType ordinals to switch case numbers 1 to 7. Constants not listed here stay at 0.
 */
public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$EventType;

    static {
        int[] iArr = new int[EventType.values().length];
        // Each assignment is guarded, so a constant missing at runtime leaves 0 in its slot
        // instead of breaking initialisation.
        try {
            iArr[EventType.BID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.IMPRESSION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[EventType.CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[EventType.APP_FOREGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[EventType.APP_BACKGROUND.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[EventType.AL_IMPRESSION.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[EventType.AL_CLICK.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$io$privonor$wave$EventType = iArr;
    }
}
