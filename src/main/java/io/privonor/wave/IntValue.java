package io.privonor.wave;

/**
 * An IFV scope known only by its stored number.
 */
public class IntValue extends IfvInfo {
    public IntValue(int value) {
        super(value);
    }
}
