package io.privonor.wave

/**
 * Receives a [CachedResource]'s download: keeps the local file's path on success, then hands the
 * result (the path, or the failure) to the callbacks waiting for it.
 */
class HandlerCallback(private val resource: CachedResource) : (DownloadResult) -> Unit {
    override fun invoke(result: DownloadResult) {
        when (result) {
            is DownloadSuccess -> {
                resource.localPath = result.file.path
                resource.notifyCallbacks(Result.success(result.file.path))
            }
            is DownloadFailure -> resource.notifyCallbacks(Result.failure<String>(result.cause))
        }
    }
}
