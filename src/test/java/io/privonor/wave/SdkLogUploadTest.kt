package io.privonor.wave

import io.privonor.wave.backend.Backend
import java.io.IOException
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An error the SDK logs, or a crash in it, reaches the backend's log service once consent allows server logs. */
@RunWith(RobolectricTestRunner::class)
class SdkLogUploadTest {
    private fun startBackend(): Backend {
        val url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY)
        val backend = Backend().start(if (url == null) 0 else URI.create(url).port)
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url())
        return backend
    }

    private fun awaitLine(backend: Backend, message: String): LogRequest? {
        for (i in 0 until 200) {
            backend.logLines.firstOrNull { it.logMessage == message }?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun anErrorLoggedReachesTheLogService() {
        val backend = startBackend()
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication())
        val appHandler = PrivonorExceptionHandler.defaultHandler
        val passedOn = mutableListOf<Throwable>()
        try {
            // Without consent nothing is sent (the handler decides before it returns).
            ConsentWatcherTest.writeConsent(false)
            WaveServices.sdkLogHandler.value.log(LogEntry(LogLevel.ERROR, "not sent"))
            ConsentWatcherTest.writeConsent(true)
            // The stored-less log config sends only ERROR and CRITICAL lines.
            AppLogger.instance.logWarn(LogTag.Network, "a warning")
            AppLogger.instance.logError(LogTag.Network, LogTag.Show, LogTag.Cache, "request failed",
                IOException("timeout", IllegalStateException("closed")), kotlin.Pair("Code", 500))

            val line = awaitLine(backend, "request failed")!!
            assertEquals(SdkLogLevel.LOG_LEVEL_ERROR, line.logLevel)
            assertEquals("Network", line.logger)
            assertEquals("Show", line.subCategory)
            assertEquals("Cache", line.tags)
            assertEquals(500, line.attributes!!.values["Code"]!!.intValue)
            assertEquals("java.io.IOException: timeout, java.lang.IllegalStateException: closed",
                line.attributes!!.values["Error"]!!.stringValue)
            assertTrue(line.attributes!!.values.containsKey("Ifa"))
            assertTrue(backend.logLines.none { it.logMessage == "not sent" || it.logMessage == "a warning" })

            // A crash in the SDK goes out as a CRITICAL line, then on to the app's own handler.
            val crash = IllegalStateException("boom")
            PrivonorExceptionHandler.defaultHandler = Thread.UncaughtExceptionHandler { _, e -> passedOn.add(e) }
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            assertEquals(SdkLogLevel.LOG_LEVEL_CRITICAL, awaitLine(backend, "Unhandled exception: UNCAUGHT_EXCEPTION")!!.logLevel)
            assertEquals(listOf<Throwable>(crash), passedOn)
        } finally {
            PrivonorExceptionHandler.defaultHandler = appHandler
            backend.close()
            ConsentWatcherTest.writeConsent(false)
        }
    }

    @Test
    fun theLogConfigFiltersLevelsAndErrorsByTagOrException() {
        val network = LogTag.Network.qualifiedName
        fun entry(level: LogLevel, error: Throwable?) = LogEntry(level, "m", linkedSetOf(network), error)
        fun config(filter: ErrorFilter?, enabled: Boolean = true) = SessionKey(enabled, setOf(LogLevel.ERROR), filter, null)
        val include = config(ErrorFilter(ErrorCategory.INCLUDE, setOf("Network"), emptySet()))
        val exclude = config(ErrorFilter(ErrorCategory.EXCLUDE, emptySet(), setOf("java.io.IOException")))

        assertTrue(EqualityHelper.matches(config(null), entry(LogLevel.ERROR, null)))
        assertFalse(EqualityHelper.matches(config(null, enabled = false), entry(LogLevel.ERROR, null)))
        assertFalse(EqualityHelper.matches(config(null), entry(LogLevel.WARN, null)))
        // The error filter looks only at lines with an error.
        assertTrue(EqualityHelper.matches(exclude, entry(LogLevel.ERROR, null)))
        assertTrue(EqualityHelper.matches(include, entry(LogLevel.ERROR, IllegalStateException())))
        assertFalse(EqualityHelper.matches(exclude, entry(LogLevel.ERROR, IOException())))
        assertTrue(EqualityHelper.matches(exclude, entry(LogLevel.ERROR, IllegalStateException())))
    }
}
