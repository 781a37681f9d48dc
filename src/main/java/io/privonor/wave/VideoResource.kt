package io.privonor.wave

/** An ad's video file, downloaded once into the file cache. */
class VideoResource(url: String, source: ResourceDownloader) : CachedResource(url, source) {
    override fun startDownload(callback: HandlerCallback) {
        source.download(url, ResourceType.VIDEO, callback)
    }
}
