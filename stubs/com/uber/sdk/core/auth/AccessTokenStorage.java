// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.core.auth;

/** Where the SDK reads the current access token (the bearer token of every rides request). */
public interface AccessTokenStorage {
    String getAccessToken();
}
