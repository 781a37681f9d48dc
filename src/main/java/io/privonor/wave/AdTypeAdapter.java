package io.privonor.wave;

/**
 * What a mediation adapter offers for one ad type; {@link UnavailableAdTypeAdapter} marks an
 * adapter that offers nothing.
 */
public abstract class AdTypeAdapter {
    public final int flags;

    protected AdTypeAdapter(int flags) {
        this.flags = flags;
    }
}
