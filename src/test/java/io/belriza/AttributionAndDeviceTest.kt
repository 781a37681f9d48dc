/*
 * Checks that the upload alarm's input carries the advertising id, the Firebase app instance id
 * and the install id, and that the backend records the Firebase id for that install. It also
 * checks what the device info collector reads from the device.
 */
package io.belriza

import android.content.Context
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import io.belriza.backend.BelrizaBackend
import io.belriza.billing.Attempt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttributionAndDeviceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BelrizaBackend(TOKEN).start()

    @After
    fun stop() = backend.close()

    @Test
    fun uploadCarriesTheAdvertisingAndFirebaseIds() {
        val sdk = startSdk(app, TOKEN, backend.baseUrl)
        sdk.sendInBackground()
        // sendInBackground arms the upload alarm, and its saved intent is decoded into the upload
        // input.
        val input = InputData.from(uploadAlarmIntent(app))!!

        // waitFor keeps polling while the Firebase task has not yet given an id.
        val firebaseId = waitFor { FirebaseAnalytics.getInstance(app).appInstanceId.let { var id: String? = null; it.addOnSuccessListener { v -> id = v }; id } }
        assertEquals("firebase", input.trackingProviderName)
        assertEquals(firebaseId, input.trackingProviderValue)
        val adId = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { AdvertisingIdClient.getAdvertisingIdInfo(app).id }
        assertEquals(adId, input.activeDeviceId)
        val install = Database(app).openSession().use { it.installInstanceId() }
        assertEquals(install, input.installSessionId)
        // Waits until the backend has stored the Firebase id under this install.
        assertEquals(firebaseId, waitFor { backend.firebaseAppInstanceId(install) })
        // The install session id and the user id must be distinct values.
        assertNotEquals(input.installSessionId, input.userId.toString())
    }

    @Test
    fun deviceInfoReadsTheDevice() {
        val info = DeviceInfoCollector(app)
        // The network country "uk" is reported as "GB".
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("uk")
        assertEquals("GB", info.getCountryCode())
        // "eu" is not mapped to a country, so the code is null.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("eu")
        assertEquals(null, info.getCountryCode())
        assertEquals(app.packageName, info.getPackageName2())
        // Under Robolectric the network type must resolve to something other than UNKNOWN.
        assertNotEquals(Attempt.UNKNOWN, info.getNetworkType())
        assertEquals("Android", info.getOsName())
    }
}
