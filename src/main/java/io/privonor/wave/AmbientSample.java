package io.privonor.wave;

/**
 * Ambient sample slot: magnetic field, light and pressure at one time (µs on the boot clock), each
 * with its presence flag.
 */
public final class AmbientSample {
    public long timestampMicros;
    public final float[] magnetic = new float[3];
    public boolean hasMag;
    public float lux;
    public boolean hasLight;
    public float pressureHpa;
    public boolean hasPressure;
}
