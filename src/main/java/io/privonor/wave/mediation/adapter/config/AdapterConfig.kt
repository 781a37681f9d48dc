package io.privonor.wave.mediation.adapter.config

/** A mediation adapter named in the config: its class and when its initialization was asked for. */
class AdapterConfig(val adapterClass: Class<*>, val initTime: Long)
