/*
 * Adapts a plain function to a LiveData Observer. Equality and hashing go by the wrapped function,
 * so two wrappers of the same callback count as the same observer.
 */
package io.privonor.wave

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter, not just this class, and compares
        // only the delegates.
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
