/*
 * Singleton NamedEnum entry named "AuctionID". Equality goes by type, so any AuctionIdType
 * instance equals INSTANCE and all of them share one fixed hash code.
 */
package io.privonor.wave;

public final class AuctionIdType extends NamedEnum {
    public static final AuctionIdType INSTANCE = new AuctionIdType();

    public AuctionIdType() {
        super("AuctionID");
    }

    public boolean equals(Object other) {
        return this == other || other instanceof AuctionIdType;
    }

    public int hashCode() {
        return -2076367276;
    }

    @Override
    public String toString() {
        return "AuctionID";
    }
}
