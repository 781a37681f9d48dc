package io.privonor.wave;

/**
 * Singleton. All instances are equal and share a constant hash code, and it prints as SECURITY.
 */
public final class SecurityType extends CategoryType {
    public static final SecurityType INSTANCE = new SecurityType();

    public SecurityType() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SecurityType);
    }

    @Override
    public final int hashCode() {
        return 1374913395;
    }

    @Override
    public final String toString() {
        return "SECURITY";
    }
}
