/*
 * Passes each resolved value through the owning future's transformer before handing it to the
 * wrapped callback, and forwards rejections unchanged.
 */
package io.belriza

public class TransformingCallback<TFrom, V> internal constructor(private val callback: Callback<in V?>, private val future: TransformingFuture<TFrom, V>) : Callback<TFrom?> {

    public override fun reject(exception: Throwable) {
        callback.reject(exception)
    }

    public override fun resolve(o: TFrom?) {
        callback.resolve(future.transformer.transform(o))
    }
}
