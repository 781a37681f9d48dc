package io.privonor.wave;

/**
 * A category of device signals: DisplayTarget, HardwareType, SecurityType, SettingsType,
 * StorageCategory.
 */
public abstract class CategoryType {
}
