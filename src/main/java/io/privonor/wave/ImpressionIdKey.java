/*
 * Singleton key named ImpressionID. Any two instances are equal and share a constant hash code, so
 * separate instances still work as the same map key.
 */
package io.privonor.wave;

public final class ImpressionIdKey extends NamedEnum {
    public static final ImpressionIdKey INSTANCE = new ImpressionIdKey();

    public ImpressionIdKey() {
        super("ImpressionID");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImpressionIdKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -602057362;
    }

    @Override
    public final String toString() {
        return "ImpressionID";
    }
}
