/*
 * Singleton CategoryType whose text form is SETTINGS. Equality goes by type, so every SettingsType
 * instance equals INSTANCE and all of them share one fixed hash code.
 */
package io.privonor.wave;

public final class SettingsType extends CategoryType {
    public static final SettingsType INSTANCE = new SettingsType();

    public SettingsType() {
        super();
    }

    public boolean equals(Object other) {
        return this == other || other instanceof SettingsType;
    }

    public int hashCode() {
        return 1860421718;
    }

    @Override
    public String toString() {
        return "SETTINGS";
    }
}
