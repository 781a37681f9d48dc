package io.privonor.wave;

public final class IntValueDefault extends IntValue {
    public IntValueDefault(int value) {
        // Every instance passes 0 as the second IntValue argument.
        super(value, 0);
    }
}
