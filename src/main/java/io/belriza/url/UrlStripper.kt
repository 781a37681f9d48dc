/*
 * Checks that a URL is well-formed, then rebuilds it without its scheme, keeping the authority,
 * encoded path, query and fragment.
 */
package io.belriza.url

import android.net.Uri

import java.net.URL

internal object UrlStripper {
    @JvmStatic
    fun stripScheme(url: String): String {
        // check that url is valid, throws on a malformed url
        URL(url)

        val uri = Uri.parse(url)
        val builder = StringBuilder()
        uri.authority?.let { builder.append(it) }
        uri.encodedPath?.let { builder.append(it) }
        uri.encodedQuery?.let { builder.append("?$it") }
        uri.encodedFragment?.let { builder.append("#$it") }
        return builder.toString()
    }
}
