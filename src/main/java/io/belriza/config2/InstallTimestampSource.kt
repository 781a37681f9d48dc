package io.belriza.config2

/** The install and SDK times sent with a remote-config fetch, in seconds. */
internal interface InstallTimestampSource {
    fun getInstalledAt(): Long?

    suspend fun readInstalledAt(): Long?

    fun getSdkFirstInitSeconds(): Long

    fun getCurrentTimeSeconds(): Long
}
