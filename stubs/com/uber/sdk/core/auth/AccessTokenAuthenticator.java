// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.core.auth;

import com.uber.sdk.core.client.SessionConfiguration;

/** Signs rides requests with the token kept in the given storage. */
public class AccessTokenAuthenticator {
    private final SessionConfiguration sessionConfiguration;
    private final AccessTokenStorage tokenStorage;

    public AccessTokenAuthenticator(SessionConfiguration sessionConfiguration, AccessTokenStorage tokenStorage) {
        this.sessionConfiguration = sessionConfiguration;
        this.tokenStorage = tokenStorage;
    }

    public SessionConfiguration getSessionConfiguration() { return sessionConfiguration; }

    public AccessTokenStorage getTokenStorage() { return tokenStorage; }

    /** The Authorization header value, or null without a stored token. */
    public String getAuthorization() {
        String token = tokenStorage == null ? null : tokenStorage.getAccessToken();
        return token == null ? null : "Bearer " + token;
    }
}
