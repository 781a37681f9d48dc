package io.privonor.wave

/**
 * Returns `true` when the cached file at the given path has expired; the
 * entry is then logged, queued for deletion and removed from the store.
 * Returns `false` otherwise.
 */
class CacheCleanupPredicate(private val cache: FileCache) : (String) -> Boolean {
    override fun invoke(path: String): Boolean {
        // Entries older than 7 days (in milliseconds) expire
        return if (System.currentTimeMillis() - cache.store.ageOf(path, System.currentTimeMillis()) > 604_800_000L) {
            AppLogger.instance.logDebug(
                LogTag.Init,
                LogTag.Cache,
                "Removing cached file",
                "Path" to path,
                "CacheTime" to cache.store.ageOf(path, System.currentTimeMillis()),
            )

            // The delete task is queued before the store entry is removed. The file deletion
            // itself happens asynchronously.
            TaskExecutor.execute(FileCacheDeleteTask(cache, path))

            // Dropping the entry keeps it from being counted as expired again.
            cache.store.remove(path)
            true
        } else {
            false
        }
    }
}
