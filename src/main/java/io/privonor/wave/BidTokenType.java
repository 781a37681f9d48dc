/*
 * Singleton NamedEnum entry named "BidToken"; every BidTokenType instance equals every other and
 * shares one fixed hash code.
 */
package io.privonor.wave;

public final class BidTokenType extends NamedEnum {
    public static final BidTokenType INSTANCE = new BidTokenType();

    public boolean equals(Object other) {
        return this == other || other instanceof BidTokenType;
    }

    public int hashCode() {
        return -662122362;
    }

    public String toString() {
        return "BidToken";
    }

    public BidTokenType() {
        super("BidToken");
    }
}
