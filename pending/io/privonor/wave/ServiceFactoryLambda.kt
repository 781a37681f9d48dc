package io.privonor.wave

/**
 * Creates the FileCache from the app module's lazy dependencies.
 */
object ServiceFactoryLambda : Function0<FileCache> {
    override fun invoke(): FileCache {
        // Each value read forces its lazy in argument order: backend, cache config, then config
        // source.
        return FileCache(
            AppModules.cacheBackend.value,
            AppModules.cacheConfig.value,
            AppModules.configSource.value,
        )
    }
}
