// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.rides.client.internal;

import com.uber.sdk.core.auth.AccessTokenAuthenticator;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the Authorization header of the authenticator to every rides request. */
public class ApiInterceptor implements Interceptor {
    private final AccessTokenAuthenticator authenticator;

    public ApiInterceptor(AccessTokenAuthenticator authenticator) { this.authenticator = authenticator; }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("Accept-Language", java.util.Locale.getDefault().toLanguageTag());
        String authorization = authenticator.getAuthorization();
        if (authorization != null) builder.header("Authorization", authorization);
        return chain.proceed(builder.build());
    }
}
