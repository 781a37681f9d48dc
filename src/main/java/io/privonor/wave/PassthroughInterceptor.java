/*
 * An OkHttp interceptor that forwards every request unchanged and returns the response the chain
 * gives back.
 */
package io.privonor.wave;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassthroughInterceptor implements Interceptor {
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
