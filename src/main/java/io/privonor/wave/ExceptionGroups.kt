package io.privonor.wave

import java.io.IOException

/**
 * Failures of a show that are expected on some devices and networks, so they are only warned of:
 * no web view on the device (expectedErrors), or a network read that broke (expectedCauses).
 */
object ExceptionGroups {
    @JvmField
    val expectedErrors: List<Class<out Throwable>> = listOf(WebViewCreationException::class.java)

    @JvmField
    val expectedCauses: List<Class<out Throwable>> = listOf(IOException::class.java)
}
