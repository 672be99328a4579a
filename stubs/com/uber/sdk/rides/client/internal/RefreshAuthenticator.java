// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.rides.client.internal;

import com.uber.sdk.core.auth.AccessTokenAuthenticator;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/** On a 401 retries once with the token now in storage (the app refreshes it elsewhere). */
public class RefreshAuthenticator implements Authenticator {
    private final AccessTokenAuthenticator authenticator;

    public RefreshAuthenticator(AccessTokenAuthenticator authenticator) { this.authenticator = authenticator; }

    @Override
    public Request authenticate(Route route, Response response) {
        String authorization = authenticator.getAuthorization();
        if (authorization == null || response.priorResponse() != null
                || authorization.equals(response.request().header("Authorization"))) return null;
        return response.request().newBuilder().header("Authorization", authorization).build();
    }
}
