/*
 * A NamedEnum value named "Url" whose instances all compare equal by type and share one fixed hash
 * code.
 */
package io.privonor.wave;

public final class UrlKind extends NamedEnum {
    public static final UrlKind instance = new UrlKind();

    public UrlKind() {
        super("Url");
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof UrlKind;
    }

    @Override
    public final int hashCode() {
        return 2011366821;
    }

    @Override
    public final String toString() {
        return "URL";
    }
}
