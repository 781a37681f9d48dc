package io.privonor.wave

/** The settings provider, one shared instance held by WaveServices.settingsProvider (ConfigProviderFactory hands it on). */
class ConfigProvider
