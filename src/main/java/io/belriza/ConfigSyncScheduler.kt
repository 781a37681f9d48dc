/*
 * Loads a stored SDK config in the background and applies it to the logger and the HTTP client.
 * Building a ConfigSyncScheduler submits one ConfigSyncTask to the task scheduler. When that task
 * runs, it reads the stored config string, parses it as JSON into a RemoteConfig, applies it to
 * the logger, then passes its rules to flush.
 */
package io.belriza

import io.belriza.billing.SuspendTask
import org.json.JSONObject

class ConfigSyncScheduler(
    private val taskExecutor: TaskScheduler,
    private val databaseInterface: Database,
    private val logger: SdkLogger,
    private val httpClient: ApiService
) {
    /**
     * Scheduling happens during construction, so all three dependencies must be usable before this
     * object is built.
     */
    init {
        scheduleConfigSync()
    }

    private fun scheduleConfigSync() {
        taskExecutor.request<Unit>(ConfigSyncTask(databaseInterface, logger, httpClient))
    }

    class ConfigSyncTask(
        private val databaseInterface: Database,
        private val logger: SdkLogger,
        private val httpClient: ApiService
    ) : SuspendTask {
        override suspend fun execute() {
            // A missing or unparseable config gives null, and the task then ends without touching
            // the logger or the client.
            loadStoredConfig()?.also { config ->
                logger.applyConfig(config)
                val rules = config.ruleSet.rules
                httpClient.flush(rules)
            }
        }

        private suspend fun loadStoredConfig(): RemoteConfig? {
            try {
                // The use block closes the session even when loadSdkConfig throws.
                val storedConfig = databaseInterface.openSession().use { it.loadSdkConfig() }

                if (storedConfig == null) {
                    return null
                }

                return RemoteConfig(JSONObject(storedConfig))
            } catch (e: Throwable) {
                logger.warn("Failed to parse stored SDK config", e)
                return null
            }
        }
    }
}
