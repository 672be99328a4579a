// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.android.core;

import com.uber.sdk.core.client.SessionConfiguration;

/** Holds the app-wide session configuration. */
public final class UberSdk {
    public static SessionConfiguration sessionConfiguration;

    private UberSdk() {}

    public static synchronized void initialize(SessionConfiguration configuration) { sessionConfiguration = configuration; }

    public static synchronized SessionConfiguration getDefaultSessionConfiguration() { return sessionConfiguration; }
}
