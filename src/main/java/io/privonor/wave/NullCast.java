package io.privonor.wave;

public abstract class NullCast {

    // Fails unless the value is null.
    public static void requireNull(Object obj) {
        // A non-null argument throws ClassCastException, not NullPointerException.
        if (obj != null) throw new ClassCastException();
    }
}
