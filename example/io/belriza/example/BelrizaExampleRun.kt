/*
 * Runs the example end to end as one JUnit test under Robolectric. A local backend is started with
 * an experiment on button_color, and the SDK is started and used. An activity is then set up,
 * paused and stopped so the SDK sees the app go to the background. The test plays the system's
 * part by handing the scheduled alarm's intent to the receiver itself, then polls the backend
 * until both events and a metric have arrived.
 */
package io.belriza.example

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import io.belriza.BackgroundSenderTaskReceiver
import io.belriza.backend.BelrizaBackend
import kotlin.system.exitProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs BelrizaExample under Robolectric against the backend stand-in: the app starts, uses the
 * SDK, shows an activity and goes to the background; Android's part, firing the upload alarm, is
 * done here. Run with: mvn -o -q test -Dtest=BelrizaExampleRun
 */
@RunWith(RobolectricTestRunner::class)
class BelrizaExampleRun {
    @Test
    fun run() {
        BelrizaBackend(BelrizaExample.API_TOKEN).start().use { backend ->
            backend.addExperiment(BelrizaBackend.Experiment("exp-button", "button_color", listOf("green", "blue")))
            val app = RuntimeEnvironment.getApplication()

            val sdk = BelrizaExample.start(app, backend.baseUrl)
            val buttonColor = BelrizaExample.run(sdk)
            println("remote config: button_color = $buttonColor")
            assertTrue(buttonColor in listOf("green", "blue"))

            Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

            val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            // Robolectric's alarm manager only records alarms and fires none of them, so the test
            // waits for the first one the SDK schedules.
            val alarm = waitFor { alarms.peekNextScheduledAlarm() }
            BackgroundSenderTaskReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)

            // Ready only when exactly two events and at least one metric are stored; otherwise
            // takeIf gives null, which waitFor treats as not yet.
            waitFor { backend.events().size.takeIf { it == 2 && backend.metrics().isNotEmpty() } }
            println("uploaded events: ${backend.events()}")
            println("uploaded metrics: ${backend.metrics()}")
            assertEquals(listOf("adImpression", "purchase"), backend.events().map { it.getString("type") })
            assertEquals("LevelDuration", backend.metrics().single().getString("name"))
        }
    }

    /**
     * Calls what up to 200 times, 50 ms apart (about 10 s), and returns its first non-null result;
     * the return inside let leaves waitFor itself.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(200) {
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Exit code 0 only when the test passed, so the class can also be run from main.
            exitProcess(if (JUnitCore.runClasses(BelrizaExampleRun::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
