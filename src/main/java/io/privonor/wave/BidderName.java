package io.privonor.wave;

public final class BidderName extends NamedEnum {

    public static final BidderName INSTANCE = new BidderName();

    public BidderName() {
        super("BidderName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidderName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 390205865;
    }

    @Override
    public final String toString() {
        return "BidderName";
    }
}
