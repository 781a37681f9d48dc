/*
 * A category value whose instances all compare equal, share one fixed hash code and print as
 * HARDWARE; INSTANCE is the shared copy.
 */
package io.privonor.wave;

public final class HardwareType extends CategoryType {
    public static final HardwareType INSTANCE = new HardwareType();

    public HardwareType() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HardwareType);
    }

    @Override
    public final int hashCode() {
        return 542700059;
    }

    @Override
    public final String toString() {
        return "HARDWARE";
    }
}
