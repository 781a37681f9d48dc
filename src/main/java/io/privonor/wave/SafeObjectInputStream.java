package io.privonor.wave;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * An object stream that rebuilds only ActivityState and the JDK classes its fields use; any other
 * class in the stream fails the read.
 */
public final class SafeObjectInputStream extends ObjectInputStream {
    public SafeObjectInputStream(InputStream input) throws IOException {
        super(input);
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (name.equals(ActivityState.class.getName()) || name.startsWith("java.")) {
            return super.resolveClass(desc);
        }
        throw new InvalidClassException(name, "not allowed in a saved attribution state");
    }
}
