/*
 * Wraps any throwable as the cause of an IOException saying downloaded content could not be
 * cached.
 */
package io.privonor.wave

import java.io.IOException
import kotlin.jvm.internal.Lambda

object CacheErrorWrapper : Lambda<IOException>(1), Function1<Throwable, IOException> {
    override fun invoke(e: Throwable): IOException =
        IOException("Error trying to cache downloaded content", e)
}
