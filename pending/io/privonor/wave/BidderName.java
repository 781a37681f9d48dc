package io.privonor.wave;

public final class BidderName extends BidAttribute {

    public static final BidderName INSTANCE = new BidderName();

    public BidderName() {
        super("BidderName", 0);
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
