/*
 * Starts each configured mediation adapter by reflection and reports the outcome to
 * AdapterManager. Before any adapter runs, every listed class is registered as
 * UnavailableAdTypeAdapter for each AdType and added to pendingAdapters, so lookups made during
 * initialization see a placeholder. Each class is then loaded by name and instantiated. A class
 * that cannot be loaded, created or cast to AdapterInitializer2 goes to handleFailure.
 */
package io.privonor.wave

import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.adapter.config.AdapterConfig

/**
 * Initializes adapters listed in the config and tracks their result.
 */
internal class AdapterInitializer(
    private val adapterManager: AdapterManager
) : (List<AdapterConfig>) -> Unit {

    override fun invoke(adapters: List<AdapterConfig>) {
        // For k configs the placeholder step adds k × AdType.entries.size map entries, each keyed
        // by the pair of adapter class and ad type.
        val unavailable = adapters.map { it.adapterClass }

        // mark unavailable for all ad types
        adapterManager.settingsProvider.adapterMap.putAll(
            unavailable.flatMap { adapterClass ->
                AdType.entries.map { (adapterClass to it) to UnavailableAdTypeAdapter.INSTANCE }
            }
        )
        adapterManager.pendingAdapters.addAll(adapters.map { it.adapterClass })

        // initialize each adapter
        adapters.forEach { conf ->
            val targetClass = conf.adapterClass

            val adapterType = try {
                Class.forName(targetClass.name)
            } catch (e: ClassNotFoundException) {
                null
            }
            val adapterInstance = if (adapterType != null) {
                try {
                    adapterType.newInstance() as? AdapterInitializer2
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            adapterInstance?.initialize(
                adapterManager.context,
                EmptyHolder2(),
                AdapterInitCallback(adapterManager, conf, initId = conf.initTime)
            ) ?: adapterManager.handleFailure(conf.adapterClass)
        }
    }
}
