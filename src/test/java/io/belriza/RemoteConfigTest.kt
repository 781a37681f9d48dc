/*
 * Tests remote config against a test backend seeded with experiment exp-1, which sets "limit" to
 * "7". It covers how fetch differs from activate, the minimum fetch interval and an activation the
 * backend rejects.
 */
package io.belriza

import io.belriza.backend.BelrizaBackend
import io.belriza.config.BelrizaRemoteConfigSettings
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * The experiment is added before the SDK starts, so the first fetch sees it.
     */
    private val backend = BelrizaBackend(TOKEN).start().apply {
        addExperiment(BelrizaBackend.Experiment("exp-1", "limit", listOf("7")))
    }
    private val sdk = startSdk(RuntimeEnvironment.getApplication(), TOKEN, backend.baseUrl)

    @After
    fun stop() = backend.close()

    @Test
    fun fetchedExperimentCountsOnlyOnceActivated() {
        val config = sdk.remoteConfig
        config.fetch().get(10, TimeUnit.SECONDS)
        assertEquals(listOf("exp-1"), config.getAll().map { it.experimentId })
        // A fetched but unactivated experiment is listed but gives no values.
        assertNull(config.getInt("limit"))

        config.fetchAndActivate().get(10, TimeUnit.SECONDS)
        // Once activated, "7" reads as Int 7 and Long 7L, but not as a Boolean.
        assertEquals(7, config.getInt("limit"))
        assertEquals(7L, config.getLong("limit"))
        assertNull(config.getBoolean("limit"))
        val install = Database(RuntimeEnvironment.getApplication()).openSession().use { it.installInstanceId() }
        // The backend records the activation under this install's id.
        assertEquals(setOf("exp-1"), backend.activatedExperiments(install))
    }

    @Test
    fun fetchWithinTheMinimumIntervalKeepsTheStoredConfig() {
        val config = sdk.remoteConfig
        // With a 3600-second interval, the second fetch right after the first keeps the stored
        // config, so exp-2 added in between stays unseen.
        config.setConfig(BelrizaRemoteConfigSettings(minimumFetchIntervalInSeconds = 3600))
        config.fetch().get(10, TimeUnit.SECONDS)
        backend.addExperiment(BelrizaBackend.Experiment("exp-2", "other", listOf("x")))
        config.fetch().get(10, TimeUnit.SECONDS)
        assertEquals(listOf("exp-1"), config.getAll().map { it.experimentId })
    }

    @Test
    fun rejectedActivationLeavesExperimentsPending() {
        val config = sdk.remoteConfig
        config.fetch().get(10, TimeUnit.SECONDS)
        // The future's get wraps the failure, so its cause is what gets checked; the unknown id
        // makes the whole activation fail.
        val failure = runCatching { config.activate(listOf("exp-1", "unknown")).get(10, TimeUnit.SECONDS) }.exceptionOrNull()
        assertTrue(failure?.cause is NonRetryableException)
        // exp-1 stays pending, so "limit" remains unreadable.
        assertNull(config.getString("limit"))
    }
}
