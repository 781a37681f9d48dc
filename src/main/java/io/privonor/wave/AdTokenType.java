/*
 * Named constant "AdToken" whose instances all compare equal, so any AdTokenType matches INSTANCE;
 * the fixed hash code stays consistent with that equality.
 */
package io.privonor.wave;

public final class AdTokenType extends NamedEnum {
    public static final AdTokenType INSTANCE = new AdTokenType();

    public AdTokenType() {
        super("AdToken");
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AdTokenType);
    }

    @Override
    public final int hashCode() {
        return 458036428;
    }

    @Override
    public final String toString() {
        return "AdToken";
    }
}
