/*
 * A named state that compares equal to every other NewValueState instance.
 */
package io.privonor.wave;

public final class NewValueState extends NamedEnum {
    public static final NewValueState instance = new NewValueState();

    public NewValueState() {
        super("NewValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NewValueState)) {
                return false;
            }
            NewValueState newValueState = (NewValueState) obj;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats every NewValueState as
        // equal.
        return 67103035;
    }

    @Override
    public final String toString() {
        // Prints the same name that is passed to the superclass.
        return "NewValue";
    }
}
