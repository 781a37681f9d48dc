package io.privonor.wave

/** The settings provider, one shared instance held by WaveServices.settingsProvider (ConfigProvider3 hands it on). */
class ConfigProvider
