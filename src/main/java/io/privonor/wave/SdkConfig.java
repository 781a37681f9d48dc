/*
 * Immutable settings made of a count, a scale, an enabled flag, a mode and seven feature-group
 * objects.
 */
package io.privonor.wave;

public final class SdkConfig {
   public final int count;
   public final float scale;
   public final boolean enabled;
   public final int mode;
   public final SessionFlags flags;
   public final AccelerationFeatures store;
   public final GravityFeatures gyroscope;
   public final RawAccelerationFeatures combined;
   public final MagneticFeatures rotation;
   public final RotationFeatures gravity;
   public final CrossSensorFeatures derived;

   // Bits 1 and 2 of defaultsMask replace count and scale with their defaults.
   public SdkConfig(int count, float scale, int defaultsMask) {
      // Example: a mask of 3 gives count 0 and scale 0.0 whatever was passed, while a mask of 2
      // keeps count and zeroes only scale; enabled is false, mode is 0, and each call creates new
      // feature groups.
      this((defaultsMask & 1) != 0 ? 0 : count, (defaultsMask & 2) != 0 ? 0.0F : scale, false, 0, new SessionFlags(),
              new AccelerationFeatures(), new GravityFeatures(), new RawAccelerationFeatures(), new MagneticFeatures(), new RotationFeatures(),
              new CrossSensorFeatures());
   }

   public SdkConfig(int count, float scale, boolean enabled, int mode, SessionFlags flags, AccelerationFeatures store,
                    GravityFeatures gyroscope, RawAccelerationFeatures combined, MagneticFeatures rotation, RotationFeatures gravity,
                    CrossSensorFeatures derived) {
      this.count = count;
      this.scale = scale;
      this.enabled = enabled;
      this.mode = mode;
      this.flags = flags;
      this.store = store;
      this.gyroscope = gyroscope;
      this.combined = combined;
      this.rotation = rotation;
      this.gravity = gravity;
      this.derived = derived;
   }
}
