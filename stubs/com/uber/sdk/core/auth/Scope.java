// Stand-in for the Uber rides SDK (com.uber.sdk:rides-android, not served): only the members the app calls.
package com.uber.sdk.core.auth;

public enum Scope { PROFILE, HISTORY, PLACES, RIDE_WIDGETS, REQUEST, ALL_TRIPS }
