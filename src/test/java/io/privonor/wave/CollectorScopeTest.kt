package io.privonor.wave

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CollectorScopeTest {

    private class Recorder(scope: CollectorScope) : BaseLogHandler(scope, LogSource.PULSE) {
        val calls = mutableListOf<Boolean>()
        override fun onConsentChanged(granted: Boolean) {
            calls.add(granted)
        }
    }

    @Test
    fun allowsOnlyWithConsentAndAnEnabledSourceAndTellsHandlersOfChanges() {
        val scope = CollectorScope(false, false)
        val pulse = Recorder(scope)
        assertFalse(scope.isAllowed(LogSource.PULSE))

        scope.setConsent(true)
        assertTrue(scope.isGranted(LogSource.PULSE))
        assertTrue(scope.isEnabled(LogSource.SERVER_LOGS))

        // The config turns Pulse off: only Pulse is refused, and only its handler hears it.
        scope.setSourceEnabled(LogSource.PULSE, false)
        assertFalse(scope.isAllowed(LogSource.PULSE))
        assertTrue(scope.isAllowed(LogSource.SERVER_LOGS))

        // Withdrawing consent changes nothing more for Pulse, which is already refused.
        scope.setConsent(false)
        assertEquals(listOf(true, false), pulse.calls)
    }
}
