package io.privonor.wave

/** Saves an ad's HTML in the file cache and reports the saved file (or the failure). */
class SaveHtmlTask(
    private val overwrite: Boolean,
    private val downloader: ResourceDownloader,
    private val filename: String,
    private val content: String,
    private val callback: (DownloadResult) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(downloader.save(filename, content, overwrite))
    }
}
