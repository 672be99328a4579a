package com.ixsatix.travel.worker

import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.settle
import testing.startSignedIn
import travelstub.BackendStub

/**
 * Job 74: the daily session refresh concerns the MSAL, Okta and Auth0 sign-ins, none of which this build enables.
 * A SAML (or email-code) traveller gets no refresh scheduled, and a run of the worker through the app's
 * worker factory leaves the session as it is: same backend token, no sign-out.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RefreshAuthenticationWorkerTest {
    private val backend = BackendStub()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSamlSessionIsNotRefreshedNorSignedOut() {
        val app = startSignedIn(backend, TestScheduler())
        val preferences = app.messageRefresher.messagesUseCase.preferencesHelper
        val token = preferences.roadmapAccessToken
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("RefreshAuthenticationWorker").get().isEmpty())

        val worker = TestListenableWorkerBuilder<RefreshAuthenticationWorker>(app).setWorkerFactory(app.workerFactory).build()
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        settle()
        assertEquals(token, preferences.roadmapAccessToken)
        assertTrue(backend.received.none { it.path.endsWith("signout") })
    }
}
