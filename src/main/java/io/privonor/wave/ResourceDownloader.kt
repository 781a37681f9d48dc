package io.privonor.wave

import java.io.File
import java.net.URL
import java.util.UUID

/**
 * Downloads the ads' files into the [FileCache] (off the calling thread) and saves given content
 * there; each file is recorded in the cache's store with the time it was cached.
 */
class ResourceDownloader(private val cache: FileCache) {
    fun download(url: String, type: ResourceType, callback: (DownloadResult) -> Unit) {
        TaskExecutor.execute {
            callback(cached(File(cache.directory, UUID.nameUUIDFromBytes(url.toByteArray()).toString() + type.extension)) { file ->
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            })
        }
    }

    /** Saves [content] as [name]; a file already saved under that name is kept unless [overwrite]. */
    fun save(name: String, content: String, overwrite: Boolean): DownloadResult =
        cached(File(cache.directory, name)) { file -> if (overwrite || !file.exists()) file.writeText(content) }

    private fun cached(file: File, write: (File) -> Unit): DownloadResult = try {
        file.parentFile?.mkdirs()
        write(file)
        cache.store.put(file.path, System.currentTimeMillis())
        DownloadSuccess(file)
    } catch (e: Exception) {
        DownloadFailure(e)
    }
}
