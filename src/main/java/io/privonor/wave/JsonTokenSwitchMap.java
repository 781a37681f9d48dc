/*
 * Maps each listed JsonTokenKind ordinal to a case number from 1 to 6 for switch statements; any
 * other constant keeps the array default of 0.
 */
package io.privonor.wave;

public abstract class JsonTokenSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$JsonTokenKind;

    static {
        int[] tokens = new int[JsonTokenKind.values().length];
        // Each entry is set in its own try, so a constant absent at run time leaves only its own
        // slot at 0.
        try {
            tokens[JsonTokenKind.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tokens[JsonTokenKind.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tokens[JsonTokenKind.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tokens[JsonTokenKind.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tokens[JsonTokenKind.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            tokens[JsonTokenKind.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$JsonTokenKind = tokens;
    }
}
