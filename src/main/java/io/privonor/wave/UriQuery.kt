package io.privonor.wave

import android.net.Uri

/** The url's query parameters by name (the first value of each). */
internal fun Uri.parseQuery(): Map<String, String?> = queryParameterNames.associateWith { getQueryParameter(it) }
