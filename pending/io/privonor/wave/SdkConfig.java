package io.privonor.wave;

/**
 * Immutable settings; all sub-blocks are fixed at construction.
 */
public final class SdkConfig {
   public final int count;
   public final float scale;
   public final boolean enabled;
   public final int mode;
   public final ConfigBlock block;
   public final ConfigGroup group;
   public final ConfigOptions options;
   public final ConfigValues values;
   public final ConfigEntries entries;
   public final ConfigSettings settings;
   public final ConfigSection section;

   // Bits 1 and 2 of defaultsMask replace count and scale with their defaults.
   public SdkConfig(int count, float scale, int defaultsMask) {
      // For example, mask 3 gives count 0 and scale 0.0, while mask 1 keeps scale. enabled is
      // always false, mode 0, and every block is new.
      this((defaultsMask & 1) != 0 ? 0 : count, (defaultsMask & 2) != 0 ? 0.0F : scale, false, 0, new ConfigBlock(),
              new ConfigGroup(), new ConfigOptions(), new ConfigValues(), new ConfigEntries(), new ConfigSettings(),
              new ConfigSection());
   }

   public SdkConfig(int count, float scale, boolean enabled, int mode, ConfigBlock block, ConfigGroup group,
                    ConfigOptions options, ConfigValues values, ConfigEntries entries, ConfigSettings settings,
                    ConfigSection section) {
      this.count = count;
      this.scale = scale;
      this.enabled = enabled;
      this.mode = mode;
      this.block = block;
      this.group = group;
      this.options = options;
      this.values = values;
      this.entries = entries;
      this.settings = settings;
      this.section = section;
   }
}
