/*
 * Percent-encodes a string as UTF-8 and writes spaces as %20 instead of +, so "a b" becomes
 * "a%20b".
 */
package io.privonor.wave

import java.net.URLEncoder

object UrlEncoder : (String) -> String {
    override operator fun invoke(value: String): String {
        return URLEncoder.encode(value, "UTF-8").replace(
            oldValue = "+",
            newValue = "%20"
        )
    }
}
