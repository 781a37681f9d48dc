/*
 * Each call builds a new AppComponents from WaveServices' application and packageInfoReader value;
 * the companion holds one shared factory.
 */
package io.privonor.wave

class AppComponentsFactory : () -> AppComponents {
    companion object {
        val instance: AppComponentsFactory = AppComponentsFactory()
    }

    override fun invoke(): AppComponents {
        return AppComponents(
            WaveServices.getApplication(),
            WaveServices.packageInfoReader.value
        )
    }
}
