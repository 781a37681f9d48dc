package io.privonor.wave

import io.privonor.wave.backend.Backend
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An uncaught exception in the SDK's code reaches the backend's log service, then the app's own handler. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    @Test
    fun anUncaughtExceptionIsReportedAndPassedOn() {
        val url = System.getProperty(GrpcClientFactory.BACKEND_URL_PROPERTY)
        val backend = Backend().start(if (url == null) 0 else URI.create(url).port)
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url())
        WaveServices.instance.initialize(RuntimeEnvironment.getApplication())
        // The app's own handler, the one the start found installed.
        val appHandler = PrivonorExceptionHandler.defaultHandler
        var passedOn: Throwable? = null
        PrivonorExceptionHandler.defaultHandler = Thread.UncaughtExceptionHandler { _, e -> passedOn = e }
        try {
            ConsentWatcherTest.writeConsent(true)
            val crash = IllegalStateException("crashed")
            val thread = Thread { throw crash }
            thread.start()
            thread.join()

            var line: LogRequest? = null
            for (i in 0 until 200) {
                line = backend.logLines.firstOrNull { it.logMessage == "Unhandled exception: UNCAUGHT_EXCEPTION" }
                if (line != null) break
                Thread.sleep(25)
            }
            assertNotNull(line)
            assertEquals(SdkLogLevel.LOG_LEVEL_CRITICAL, line!!.logLevel)
            assertSame(crash, passedOn)
        } finally {
            PrivonorExceptionHandler.defaultHandler = appHandler
            backend.close()
            ConsentWatcherTest.writeConsent(false)
        }
    }

    @Test
    fun onlyCrashesWithAnSdkFrameInTheErrorOrItsCausesAreReported() {
        fun thrownIn(className: String, cause: Throwable? = null) = RuntimeException(cause).apply {
            stackTrace = arrayOf(StackTraceElement(className, "run", null, 1))
        }
        assertFalse(PrivonorExceptionHandler.isPrivonorException(thrownIn("com.example.App")))
        assertTrue(PrivonorExceptionHandler.isPrivonorException(
            thrownIn("com.example.App", thrownIn("io.privonor.wave.dsp.ads.PrivonorAds"))))
    }
}
