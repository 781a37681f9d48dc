package io.privonor.wave

/** The components' settings, one shared instance held by WaveServices.componentSettings (ComponentSettingsProvider hands it on). */
class ComponentSettings
