package io.privonor.wave;

/**
 * The encoded name of the class ClassForNameLookup loads. The payload stays encoded (empty in this
 * build), so no such class is found.
 */
public abstract class ReflectionTargets {
    public static final String className = StringConstants.decodeBytes(new byte[0]);
}
