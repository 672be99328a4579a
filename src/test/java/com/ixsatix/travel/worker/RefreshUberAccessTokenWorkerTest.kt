/*
 * Runs the queued token-refresh work after sign-in and checks the token kept in the
 * "uber_access_token" shared preferences. In one test the stub knows the app's client id and
 * secret, so it issues a token that must be stored together with its scope. In the other test it
 * does not, so a token already stored must be removed after the refused request.
 */
package com.ixsatix.travel.worker

import com.emburse.allianz.travel.R
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.runQueuedWork
import testing.startSignedIn
import testing.waitFor
import travelstub.BackendStub
import travelstub.rideClients
import travelstub.rideTokens

/** Job 75: the Uber token refresh that the app schedules after sign-in gets a token with the app's client credentials and keeps it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RefreshUberAccessTokenWorkerTest {
    private val backend = BackendStub()

    @After
    fun stop() = backend.stop()

    @Test
    fun theScheduledRefreshStoresTheIssuedToken() {
        val app = startSignedIn(backend, TestScheduler())
        // The stub maps client ids to their secrets, and both values come from the app's string
        // resources.
        backend.rideClients[app.getString(R.string.transportOptionsUberClientId)] = app.getString(R.string.transportOptionsUberClientSecret)

        runQueuedWork(app)
        val stored = app.getSharedPreferences("uber_access_token", 0)
        waitFor("the stored token") { stored.getString("defaultAccessToken", null) != null }
        // single() also requires that the stub issued exactly one token.
        assertEquals(backend.rideTokens.single(), stored.getString("defaultAccessToken", null))
        assertEquals("ride_request.estimate", stored.getString("defaultAccessToken.scope", null))
    }

    @Test
    fun aRefusedRefreshLeavesNoStaleToken() {
        val app = startSignedIn(backend, TestScheduler()) // the ride service doesn't know the app's client
        val stored = app.getSharedPreferences("uber_access_token", 0)
        // The old token has an expiresAt that never passes and is committed synchronously, so it
        // is stored before the work runs. Its removal can then only come from the refused refresh.
        stored.edit().putString("defaultAccessToken", "old").putLong("defaultAccessToken.expiresAt", Long.MAX_VALUE).commit()

        runQueuedWork(app)
        waitFor("the refused refresh") { backend.received.any { it.host == "login.uber.com" } && !stored.contains("defaultAccessToken") }
        assertTrue(backend.rideTokens.isEmpty())
    }
}
