package io.privonor.wave

import io.privonor.wave.mediation.adapter.config.AdapterConfig

/** The callback an adapter is initialized with: which manager and config the initialization belongs to. */
internal class AdapterInitCallback(
    @JvmField val adapterManager: AdapterManager,
    @JvmField val config: AdapterConfig,
    @JvmField val initId: Long
) : WaveCallbacks
