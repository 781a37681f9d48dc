package io.privonor.wave;

public abstract class NullCast {

    // Fails unless the value is null.
    public static void requireNull(Object value) {
        // A non-null argument throws ClassCastException, not NullPointerException.
        if (value != null) throw new ClassCastException();
    }
}
