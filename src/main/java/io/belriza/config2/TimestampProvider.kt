/*
 * Supplies the install time, the SDK first-init time and the current time, each turned into whole
 * seconds by integer division of a millisecond value. The install time comes either from the
 * package manager's firstInstallTime or from install info stored in the database. If the package
 * is not found, a warning is logged and null is returned.
 */
package io.belriza.config2

import android.content.Context
import android.content.pm.PackageManager
import io.belriza.Database
import io.belriza.billing.FirstInitTimeStore
import io.belriza.log.Logger

internal class TimestampProvider(
    private val context: Context,
    private val db: Database,
    private val sdkFirstInitializationTimestampRepo: FirstInitTimeStore,
    private val logger: Logger
) : InstallTimestampSource {

    override fun getInstalledAt(): Long? {
        return try {
            val storageDir = context.packageManager.getPackageInfo(context.packageName, 0)
            // firstInstallTime is in milliseconds, the result is in seconds
            val installedAt = storageDir.firstInstallTime / 1000

            installedAt
        } catch (e: PackageManager.NameNotFoundException) {
            logger.warn("Unable to get installedAt timestamp", e)
            null
        }
    }

    /**
     * The use block closes the database session after the read. If there is no install info, the
     * result is null.
     */
    override suspend fun readInstalledAt(): Long? = db.openSession().use {
        return it.readInstallInfo()?.timestampMillis()?.div(1_000)
    }

    override fun getSdkFirstInitSeconds(): Long {
        return sdkFirstInitializationTimestampRepo.getFirstInitTime() / 1000
    }

    override fun getCurrentTimeSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    companion object
}
