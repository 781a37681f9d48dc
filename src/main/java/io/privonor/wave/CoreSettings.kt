package io.privonor.wave

/** The core settings, one shared instance held by WaveServices.coreSettingsLazy (SharedInstanceProvider hands it on). */
class CoreSettings
