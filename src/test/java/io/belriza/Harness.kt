package io.belriza

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import org.robolectric.Shadows.shadowOf

internal const val TOKEN = "test-token"

internal fun <T : Any> waitFor(what: () -> T?): T {
    repeat(200) {
        what()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** The intent of the upload alarm the SDK armed, once it is armed. */
internal fun uploadAlarmIntent(app: Application): Intent {
    val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    return shadowOf(waitFor { alarms.peekNextScheduledAlarm() }.operation).savedIntent
}

/** Does what Android does when the upload alarm fires, and waits until the upload is over. */
internal fun fireUploadAlarm(app: Application, done: () -> Boolean) {
    BackgroundSenderTaskReceiver().onReceive(app, uploadAlarmIntent(app))
    waitFor { done().takeIf { it } }
}

/** Starts an SDK as BelriZa.start does, without the process-wide instance. */
internal fun startSdk(app: Application, token: String, baseUrl: String): BelriZaSdk =
    BelriZaSdk(app, Config(token, Environment(baseUrl))).also { it.start() }
