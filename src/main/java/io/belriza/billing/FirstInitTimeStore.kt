/*
 * Records the time of the first getFirstInitTime call in SharedPreferences and returns that same
 * stored value on every later call.
 */
package io.belriza.billing

import android.content.SharedPreferences

class FirstInitTimeStore(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val FIRST_INITIALIZE_KEY = "first_initialize_time"
    }

    private fun saveFirstInitTime(time: Long) {
        sharedPreferences.edit().putLong(FIRST_INITIALIZE_KEY, time).apply()
    }

    private fun loadFirstInitTime(): Long? {
        val firstInitTime = sharedPreferences.getLong(FIRST_INITIALIZE_KEY, -1)

        // -1 is the missing-key sentinel, so a stored -1 also reads as absent.
        return if (firstInitTime == -1L) null else firstInitTime
    }

    fun getFirstInitTime(): Long {
        val firstInitTime = loadFirstInitTime()

        if (firstInitTime != null) {
            return firstInitTime
        }

        val currentTime = System.currentTimeMillis()

        // apply() updates memory at once and writes disk asynchronously.
        saveFirstInitTime(currentTime)

        return currentTime
    }
}
