/*
 * Shared QualifiedName constants for log categories; WAVO names UTILS as its parent, and the
 * others have no parent.
 */
package io.privonor.wave;

public abstract class LogCategories {
    public static final QualifiedName UNKNOWN = new QualifiedName("Unknown", null);

    public static final QualifiedName UTILS;

    public static final QualifiedName IA;

    public static final QualifiedName WAVO;

    public static QualifiedName getUtils() {
        return UTILS;
    }

    static {
        UTILS = new QualifiedName("Utils", null);
        IA = new QualifiedName("IA", null);
        // UTILS is assigned first so that it is already set when WAVO takes it as its parent.
        WAVO = new QualifiedName("WAVO", UTILS);
    }
}
