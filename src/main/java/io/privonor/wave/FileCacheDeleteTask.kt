package io.privonor.wave

import java.io.File

/** Deletes a cached file and forgets it in the cache's store. */
class FileCacheDeleteTask(private val cache: FileCache, private val path: String) : () -> Unit {
    override fun invoke() {
        File(path).delete()
        cache.store.remove(path)
    }
}
