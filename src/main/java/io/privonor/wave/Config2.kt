package io.privonor.wave

import android.content.Context
import java.security.MessageDigest

/**
 * The app-level values the SDK's requests carry, read from the host app it is built over.
 */
class Config2(private val context: Context) {
    /**
     * The hash is the hex SHA-256 of the host app's package name and version name, so it changes
     * with each app build.
     */
    fun sdkInfo(): SdkInfo {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val digest = MessageDigest.getInstance("SHA-256").digest("${context.packageName}:$versionName".toByteArray())
        return SdkInfo(hash = digest.joinToString("") { "%02x".format(it) })
    }
}
