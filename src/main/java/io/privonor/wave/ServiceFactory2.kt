package io.privonor.wave

class ServiceFactory2 : () -> AppComponents {
    companion object {
        val instance: ServiceFactory2 = ServiceFactory2()
    }

    /**
     * Builds a new AppComponents on every call from WaveServices' shared values.
     */
    override fun invoke(): AppComponents {
        return AppComponents(
            WaveServices.getApplication(),
            WaveServices.packageInfoReader.value
        )
    }
}
