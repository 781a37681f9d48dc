/*
 * Singleton marker named DeviceId. Every DeviceIdType compares equal and shares one constant hash
 * code, so equality never depends on identity.
 */
package io.privonor.wave;

public final class DeviceIdType extends NamedEnum {
    public static final DeviceIdType INSTANCE = new DeviceIdType();

    public DeviceIdType() {
        super("DeviceId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DeviceIdType;
    }

    public int hashCode() {
        return -192161893;
    }

    public String toString() {
        return "DeviceId";
    }
}
