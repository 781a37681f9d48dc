package io.privonor.wave;

/**
 * A value of one device signal field (BooleanField holds a Boolean one).
 */
public abstract class DeviceFieldValue {
}
