/*
 * Tests ad impression tracking with an SDK pointed at a local base URL that has no test backend,
 * so the tracked events stay in the local database. It checks the stored event's type and
 * attributes, and that invalid revenue is refused with nothing stored.
 */
package io.belriza

import io.belriza.ads.AdImpression
import io.belriza.ads.AdUnit
import io.belriza.events.Money
import io.belriza.exceptions.InvalidFieldException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdRecordsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sdk = startSdk(app, TOKEN, "http://127.0.0.1:9/")

    /**
     * Reads up to 10 stored events back from the database.
     */
    private fun storedEvents() = Database(app).openSession().use { it.loadEvents(10) }.map { it.event }

    @Test
    fun impressionIsStoredWithItsRevenue() {
        // Expects unit "banner" and the revenue currency "EUR" to reach the stored attributes.
        sdk.trackAdImpression(AdImpression(AdUnit.BANNER, "wave", placement = "home", revenue = Money(0.5, "EUR")))
        val event = storedEvents().single()
        assertEquals("adImpression", event.type)
        assertEquals("banner", event.attributes.getString("unit"))
        assertEquals("EUR", event.attributes.getJSONObject("revenue").getString("currency"))
    }

    @Test
    fun impressionWithInvalidRevenueIsRefused() {
        // A lowercase currency code and a NaN amount must each throw InvalidFieldException.
        for (money in listOf(Money(1.0, "eur"), Money(Double.NaN, "EUR"))) {
            val failure = runCatching { sdk.trackAdImpression(AdImpression("custom", "wave", revenue = money)) }.exceptionOrNull()
            assertTrue(failure is InvalidFieldException)
        }
        // Neither refused impression may leave an event behind.
        assertTrue(storedEvents().isEmpty())
    }
}
