/*
 * Marker kind that passes the name "AdFormat" to NamedEnum; any two AdFormatKind objects are equal
 * by type alone, which keeps the fixed hash code consistent with equals.
 */
package io.privonor.wave;

public final class AdFormatKind extends NamedEnum {
    public static final AdFormatKind instance = new AdFormatKind();

    public AdFormatKind() {
        super("AdFormat");
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        return this == o || ((o instanceof AdFormatKind) && true);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 913635204;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AdFormat";
    }
}
