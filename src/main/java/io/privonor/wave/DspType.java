/*
 * Singleton marker named Dsp whose equals accepts any DspType, backed by a fixed hash code and a
 * fixed string form.
 */
package io.privonor.wave;

public final class DspType extends NamedEnum {
    public static final DspType INSTANCE = new DspType();

    public DspType() {
        super("Dsp");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DspType;
    }

    public int hashCode() {
        return 2011351543;
    }

    public String toString() {
        return "Dsp";
    }
}
