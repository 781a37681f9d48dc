/*
 * A receiver of an asynchronous outcome: resolve gets the result and reject gets the failure.
 */
package io.belriza

interface Callback<T> {
    fun resolve(response: T)

    fun reject(exception: Throwable)
}
