/*
 * Creates instances of a class by calling a stored no-argument constructor, and reports the class
 * name from toString.
 */
package io.privonor.wave;

import java.lang.reflect.Constructor;

public final class ConstructorInstantiator extends Instantiator {
    public final Constructor constructor;
    public final Class targetClass;

    public ConstructorInstantiator(Constructor constructor, Class targetClass) {
        this.constructor = constructor;
        this.targetClass = targetClass;
    }

    @Override
    public final Object instance() {
        try {
            return constructor.newInstance();
        } catch (Throwable thrown) {
            // Any failure propagates unchanged, including the InvocationTargetException that wraps
            // a constructor's own exception. The throw statement only satisfies the compiler,
            // because sneakyThrow always throws first.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return targetClass.getName();
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
