package io.privonor.wave

/** An ad's video file, downloaded once into the file cache; released, its file leaves the cache. */
class VideoResource(url: String, source: ResourceDownloader) : CachedResource(url, source), AdMediaResource {
    override fun startDownload(callback: HandlerCallback) {
        source.download(url, ResourceType.VIDEO, callback)
    }

    override fun release() = clearLocalPath()
}
