/*
 * Keeps one wake-up alarm posted that, ten minutes after it is set, broadcasts an intent carrying
 * tracking and app data to BackgroundSenderTaskReceiver. Once startTicking is called, each ticker
 * callback runs scheduleAlarm, and a call to sendInBackground runs it once on the IO dispatcher.
 * scheduleAlarm does nothing while isTracking is false. Otherwise it awaits the user, advertiser
 * and install ids and packs them with config values into the intent. Because each run reposts the
 * same PendingIntent, the alarm is pushed back ten minutes every time, so it only fires after ten
 * minutes without a run.
 */
package io.belriza

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import io.belriza.attribution.AdvertiserIdInfo
import io.belriza.version.SdkVersion
import io.belriza.log.Logger
import io.belriza.scheduling.PeriodicTicker
import io.belriza.scheduling.Ticker
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportScheduler(
    private val config     : Config,
    tickerFactory          : () -> Ticker = { PeriodicTicker() },
    private val intentFactory   : (Context) -> Intent = { context: Context ->
        Intent(context, BackgroundSenderTaskReceiver::class.java)
    },

    private val elapsedRealtimeProvider: () -> Long = { SystemClock.elapsedRealtime() },
    private val installInstanceIdFunction  : () -> AsyncFuture<String>
) {


    // Leaves intentFactory and elapsedRealtimeProvider at their defaults.
    constructor(
        config: Config,
        installInstanceIdFunction  : () -> AsyncFuture<String>
    ):this(config=config, tickerFactory={ PeriodicTicker() }, installInstanceIdFunction=installInstanceIdFunction)

    companion object

    data class ApplicationInfo(
        val packageName: String,
        val version: ApplicationVersion
    )

    data class Config(
        val appContext             : Context,
        val apiToken               : String,
        val sdkVersion             : SdkVersion,
        val isTracking             : AtomicBoolean,
        val logger                 : Logger,
        val isLogEnabled           : Boolean,
        val applicationInfo        : ApplicationInfo,
        val environment            : Environment,
        val advertiserIdInfo       : AsyncFuture<AdvertiserIdInfo>,
        val trackingId             : String?,
        val trackingProvider       : String,
        val userIdFunction         : () -> AsyncFuture<UUID>,
    )

    // Created once, so startTicking and stop act on the same ticker.
    private val ticker       = tickerFactory()
    private val alarmManager = config.appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private suspend fun fillInputData(
        intent: Intent
    ): Intent? {

        // An exception from any of the three awaits or from populate returns null, and
        // scheduleAlarm then posts nothing.
        try {
            val userId  = config.userIdFunction().await()
            val adId    = config.advertiserIdInfo.await().advertiserId
            val installSessionId = installInstanceIdFunction().await()
            // A null advertiser id or trackingId becomes an empty string, and sessionId and
            // installSessionId both receive the install instance id.
            val inputData =
                InputData(
                    apiToken              = config.apiToken,
                    environment           = config.environment,
                    activeDeviceId        = adId ?:"",
                    trackingProviderValue = config.trackingId ?: "",
                    trackingProviderName  = config.trackingProvider,
                    userId                = userId,
                    sessionId             = installSessionId,
                    installSessionId      = installSessionId,
                    sdkVersion            = config.sdkVersion,
                    logEnabled            = config.isLogEnabled,
                    packageName           = config.applicationInfo.packageName,
                    applicationVersion    = config.applicationInfo.version
                )

            // populate writes into the intent that was passed in, and that same object is
            // returned.
            inputData.populate(intent)
            return intent
        } catch(e:Exception){
            config.logger.debug("Unable to createInputData due to missing userId")
            return null
        }

    }


    private suspend fun scheduleAlarm(){
        // Checked before any await, so no ids are fetched while tracking is off.
        if(!config.isTracking.get()){
            return
        }
        val intent = intentFactory(config.appContext)
        val workRequestWithInputData = fillInputData(intent) ?: return

        // Request code 0 and an intent for the same receiver give an equal PendingIntent on every
        // run, and FLAG_UPDATE_CURRENT swaps in the new extras, so the receiver sees the latest
        // data.
        val alarmIntent = PendingIntent.getBroadcast(
            config.appContext,
            0,
            workRequestWithInputData,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // 10 × 1000 × 60 = 600000 ms.
        val delayMillis = 10*1000*60 //10mins

        // Setting an equal PendingIntent replaces the earlier alarm, and ELAPSED_REALTIME_WAKEUP
        // counts time since boot and wakes the device.
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            elapsedRealtimeProvider() + delayMillis,
            alarmIntent
        )

    }

    fun stop() {
        // Stops only the ticks, so an alarm that is already set still fires.
        ticker.stop()
    }

    fun startTicking(){
        // The tick argument is ignored, and every tick reposts the alarm.
        ticker.start(30_000) { _ ->
            this.scheduleAlarm()
        }
    }

    fun sendInBackground() {
        // A new scope is made on each call, and stop does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            scheduleAlarm()
        }
    }
}
