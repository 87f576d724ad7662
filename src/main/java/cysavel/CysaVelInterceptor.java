/*
 * OkHttp interceptor that takes the chain's current request and proceeds with it, so the response
 * comes straight from the rest of the chain.
 */
package cysavel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that passes every request on unchanged.
 */
public class CysaVelInterceptor implements Interceptor{

    @Override
    public Response intercept(Interceptor.Chain chain)
            throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }
}
