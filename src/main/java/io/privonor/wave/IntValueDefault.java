/*
 * Final subclass of IntValue that adds nothing and passes its int to the IntValue constructor.
 */
package io.privonor.wave;

public final class IntValueDefault extends IntValue {
    public IntValueDefault(int value) {
        super(value);
    }
}
