/*
 * A DeviceFieldValue holding a Boolean, which may be null.
 */
package io.privonor.wave;

public final class BooleanField extends DeviceFieldValue {
    public final Boolean value;

    public BooleanField(Boolean v) {
        super();
        this.value = v;
    }
}
