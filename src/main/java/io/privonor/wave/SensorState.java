/*
 * Holds one sensor snapshot: three-axis accelerometer, gravity and magnetic readings, a
 * four-component quaternion, per-sensor presence flags and a microsecond timestamp, with a check
 * that every stored float is finite.
 */
package io.privonor.wave;

public final class SensorState {

    public final float[] accelerometer = new float[3];

    public final float[] gravity = new float[3];
    public final float[] magnetic = new float[3];

    /**
     * Starts at 0, 0, 0, 1 rather than all zeros.
     */
    public final float[] quaternion = {0.0f, 0.0f, 0.0f, 1.0f};

    public boolean hasAccelerometer;

    public boolean hasGravity;
    public boolean hasMagnetic;

    public boolean hasQuaternion;
    public long timestampMicros;

    /**
     * Returns false at the first NaN or infinite value in any of the four arrays. The presence
     * flags are not consulted, so arrays for absent sensors are still checked, and their zero
     * defaults pass.
     */
    public final boolean hasValidValues() {
        for (float value : this.accelerometer) {
            if (Float.isInfinite(value) || Float.isNaN(value)) {
                return false;
            }
        }
        for (float value2 : this.gravity) {
            if (Float.isInfinite(value2) || Float.isNaN(value2)) {
                return false;
            }
        }
        for (float value3 : this.magnetic) {
            if (Float.isInfinite(value3) || Float.isNaN(value3)) {
                return false;
            }
        }
        for (float value4 : this.quaternion) {
            if (Float.isInfinite(value4) || Float.isNaN(value4)) {
                return false;
            }
        }
        return true;
    }

    public final float[] getGravity() {
        return this.gravity;
    }
}
