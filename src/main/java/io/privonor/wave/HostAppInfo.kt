package io.privonor.wave

import android.content.Context
import android.media.AudioManager
import java.security.MessageDigest
import java.util.UUID

/**
 * The app-level values the SDK's requests carry, read from the host app it is built over.
 */
class HostAppInfo(private val context: Context) {
    /**
     * The hash is the hex SHA-256 of the host app's package name and version name, so it changes
     * with each app build.
     */
    fun sdkInfo(): SdkInfo {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val digest = MessageDigest.getInstance("SHA-256").digest("${context.packageName}:$versionName".toByteArray())
        return SdkInfo(hash = digest.joinToString("") { "%02x".format(it) })
    }

    /** The host app (package name, label, version name), read once. */
    @JvmField
    val adService: Lazy<AdService> = lazy {
        AdService(context.packageName, context.applicationInfo.loadLabel(context.packageManager).toString(),
            context.packageManager.getPackageInfo(context.packageName, 0).versionName)
    }

    /** One SDK session per HostAppInfo (the process's holder): a random id and the time it began. */
    private val session = SessionInfo(UUID.randomUUID().toString(), System.currentTimeMillis())

    fun sessionInfo(): SessionInfo = session

    /** The media volume as read now, in percent of its maximum, and whether the ringer is silenced. */
    fun userInfo(): MediaInfo {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume = if (max > 0) audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max else null
        return MediaInfo(volume, audio.ringerMode != AudioManager.RINGER_MODE_NORMAL)
    }
}
