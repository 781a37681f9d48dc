/*
 * Moves the settings of a background upload through an Intent. populate writes each field as a
 * string or boolean extra under a key starting with io.belriza.input., and from reads them back
 * into a new instance. Both directions use the same companion keys, so an intent written under old
 * key names cannot be read back: from returns null when a required key is missing.
 */
package io.belriza

import android.content.Intent
import io.belriza.version.SdkVersion
import java.util.UUID

/** What the background upload needs, carried as the extras of the alarm's intent. */
internal class InputData(
    val apiToken: String,
    val environment: Environment,
    val activeDeviceId: String,
    val trackingProviderValue: String,
    val trackingProviderName: String,
    val userId: UUID,
    val sessionId: String,
    val installSessionId: String,
    val sdkVersion: SdkVersion,
    val logEnabled: Boolean,
    val packageName: String,
    val applicationVersion: ApplicationVersion,
) {
    /**
     * Flattens the non-string values: userId through toString, environment as its base URL,
     * sdkVersion as its version string, and applicationVersion as its name and code. putExtra
     * returns the intent, which lets the calls chain.
     */
    fun populate(intent: Intent) {
        intent.putExtra(API_TOKEN, apiToken)
            .putExtra(BASE_URL, environment.baseUrl)
            .putExtra(ACTIVE_DEVICE_ID, activeDeviceId)
            .putExtra(TRACKING_PROVIDER_VALUE, trackingProviderValue)
            .putExtra(TRACKING_PROVIDER_NAME, trackingProviderName)
            .putExtra(USER_ID, userId.toString())
            .putExtra(SESSION_ID, sessionId)
            .putExtra(INSTALL_SESSION_ID, installSessionId)
            .putExtra(SDK_VERSION, sdkVersion.version)
            .putExtra(LOG_ENABLED, logEnabled)
            .putExtra(PACKAGE_NAME, packageName)
            .putExtra(VERSION_NAME, applicationVersion.versionName)
            .putExtra(VERSION_CODE, applicationVersion.versionCode)
    }

    companion object {
        /**
         * Keeps these extras apart from any others the intent carries.
         */
        private const val PREFIX = "io.belriza.input."
        private const val API_TOKEN = PREFIX + "apiToken"
        private const val BASE_URL = PREFIX + "baseUrl"
        private const val ACTIVE_DEVICE_ID = PREFIX + "activeDeviceId"
        private const val TRACKING_PROVIDER_VALUE = PREFIX + "trackingProviderValue"
        private const val TRACKING_PROVIDER_NAME = PREFIX + "trackingProviderName"
        private const val USER_ID = PREFIX + "userId"
        private const val SESSION_ID = PREFIX + "sessionId"
        private const val INSTALL_SESSION_ID = PREFIX + "installSessionId"
        private const val SDK_VERSION = PREFIX + "sdkVersion"
        private const val LOG_ENABLED = PREFIX + "logEnabled"
        private const val PACKAGE_NAME = PREFIX + "packageName"
        private const val VERSION_NAME = PREFIX + "versionName"
        private const val VERSION_CODE = PREFIX + "versionCode"

        /** Null when the intent lacks a required extra. */
        fun from(intent: Intent): InputData? {
            // Each "?: return null" leaves from before anything is built. The token, base URL,
            // user id, session ids, SDK version and package name are required; the three tracking
            // or device ids fall back to "" and logEnabled to false. A malformed user id string
            // makes UUID.fromString throw IllegalArgumentException rather than return null.
            return InputData(
                apiToken = intent.getStringExtra(API_TOKEN) ?: return null,
                environment = Environment(intent.getStringExtra(BASE_URL) ?: return null),
                activeDeviceId = intent.getStringExtra(ACTIVE_DEVICE_ID) ?: "",
                trackingProviderValue = intent.getStringExtra(TRACKING_PROVIDER_VALUE) ?: "",
                trackingProviderName = intent.getStringExtra(TRACKING_PROVIDER_NAME) ?: "",
                userId = UUID.fromString(intent.getStringExtra(USER_ID) ?: return null),
                sessionId = intent.getStringExtra(SESSION_ID) ?: return null,
                installSessionId = intent.getStringExtra(INSTALL_SESSION_ID) ?: return null,
                sdkVersion = SdkVersion(intent.getStringExtra(SDK_VERSION) ?: return null),
                logEnabled = intent.getBooleanExtra(LOG_ENABLED, false),
                packageName = intent.getStringExtra(PACKAGE_NAME) ?: return null,
                applicationVersion = ApplicationVersion(intent.getStringExtra(VERSION_NAME), intent.getStringExtra(VERSION_CODE)),
            )
        }
    }
}
