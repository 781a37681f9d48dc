package io.belriza.billing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** ISO 8601 dates in UTC with milliseconds, the one date format of request bodies. */
class IsoDateFormats {
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @Synchronized
    fun format2(date: Date): String = format.format(date)
}
