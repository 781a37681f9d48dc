/*
 * Defines an Ethernet network kind in which every instance equals every other and shares one hash
 * code, so instances are interchangeable.
 */
package io.privonor.wave;

public final class EthernetType extends NetworkKind {
    public static final EthernetType ETHERNET = new EthernetType();

    public EthernetType() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ||
                (other instanceof EthernetType);
    }

    @Override
    public final int hashCode() {
        // Constant, so it agrees with the type-only equality above.
        return 499118582;
    }

    @Override
    public final String toString() {
        return "Ethernet";
    }
}
