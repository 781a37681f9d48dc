package io.privonor.wave

import java.io.File

/** The outcome of a resource download: the local file, or why there is none. */
sealed class DownloadResult

class DownloadSuccess(@JvmField val file: File) : DownloadResult()

class DownloadFailure(@JvmField val cause: Throwable) : DownloadResult()
