/*
 * Builds, once at class load, a table from each SignalCategory ordinal to a fixed case number from
 * 1 to 18. A switch therefore keeps its numbering even if the enum's constants are reordered.
 */
package io.privonor.wave;

/** Maps SignalCategory ordinals to switch case numbers. */
public abstract class SignalCategorySwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$SignalCategory;

    static {
        // The array is sized from the enum as loaded at runtime, and any slot that is never
        // assigned stays 0, which no case number uses.
        int[] cases = new int[SignalCategory.values().length];
        // If a constant no longer exists at runtime, the NoSuchFieldError is swallowed and its
        // slot stays 0. For example, DEVELOPER maps to 1 wherever it sits in the enum, because its
        // own ordinal picks the slot.
        try {
            cases[SignalCategory.DEVELOPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.BATTERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.SYSTEM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.SECURITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.HARDWARE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.PROCESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.CLOCK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.TELEPHONY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.WIFI.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.STORAGE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.INPUT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.LOCATION.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.NFC.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.NOTIFICATION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.AUDIO.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.DISPLAY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignalCategory.SETTINGS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is filled, so readers see the complete
        // table.
        $SwitchMap$io$privonor$wave$SignalCategory = cases;
    }
}
