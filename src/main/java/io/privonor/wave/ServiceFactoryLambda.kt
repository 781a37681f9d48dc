package io.privonor.wave

import java.io.File

/**
 * Creates the FileCache in the app's cache folder.
 */
object ServiceFactoryLambda : Function0<FileCache> {
    override fun invoke(): FileCache {
        return FileCache(
            File(WaveServices.getApplication().cacheDir, "privonor"),
            WaveServices.getApplication(),
        )
    }
}
