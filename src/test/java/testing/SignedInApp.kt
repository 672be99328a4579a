package testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import travelstub.BackendStub

/**
 * Starts the real Application against [backend] (RxJava's computation clock replaced by [clock], so the app's
 * timers advance only when the test says) and signs a traveller in the way the app does it: the SAML
 * provider asserts the user and the app's samlauthentication deep link completes the sign-in.
 * The app's queued work runs when the test calls [runQueuedWork]. Needs @LazyApplication(LazyLoad.ON) on the test class.
 */
fun startSignedIn(backend: BackendStub, clock: TestScheduler): AppCustomization {
    RxJavaPlugins.setComputationSchedulerHandler { clock }
    val app = startApp(backend)
    // the device's job scheduler: WorkManager with the app's own configuration, run by [runQueuedWork]
    WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    // the launcher's first start (it gives the device its id), then the sign-in
    Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)).setup()
    ShadowLooper.idleMainLooper()
    backend.samlAssert("request-1", "ann@example.com", "m1")
    val intent = SamlCompletionActivity.DeepLinkIntent.deepLinkedInstance(app, Bundle().apply { putString("RequestId", "request-1") })
    Robolectric.buildActivity(SamlCompletionActivity::class.java, intent).setup()
    waitFor("sign-in") { !app.messageRefresher.messagesUseCase.preferencesHelper.roadmapAccessToken.isNullOrEmpty() }
    return app
}

/** The device's part for the app's queued work: its constraints (network) are met, so WorkManager runs it. */
fun runQueuedWork(context: Context) {
    val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
    WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach { driver.setAllConstraintsMet(it.id) }
}

/** Runs the main looper until [condition] holds (the app's use cases work on their own threads), a minute at most. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1)
    while (System.nanoTime() < end) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

/**
 * Runs the main looper [stepMillis] of its clock at a time (the SDKs' and the app's timers) while they work on their own threads:
 * [steps] steps, or, with [done], until it holds (a minute at most).
 */
fun settleSteps(steps: Int, stepMillis: Long = 100, done: (() -> Boolean)? = null) {
    val end = System.nanoTime() + TimeUnit.MINUTES.toNanos(1)
    repeat(if (done == null) steps else Int.MAX_VALUE) {
        ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS)
        if (done?.invoke() == true || System.nanoTime() > end) return
        Thread.sleep(50)
    }
}

/** Starts the app from its launcher as the signed-in user and returns the timeline it opens once its first load has ended and it shows [texts]. */
fun openTimelineFromLauncher(vararg texts: String): TimelineActivity {
    val app = RuntimeEnvironment.getApplication()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
    ShadowLooper.idleMainLooper()
    val next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    return settledTimeline(next, texts)
}

/** The timeline that [screen] opens once it has saved its item (its success timer returns to it, clearing the screens above), once its first load has ended and it shows [texts]. */
fun timelineAfterSave(screen: Activity, vararg texts: String): TimelineActivity {
    var next: Intent? = null
    waitFor("the return to the timeline") {
        generateSequence { shadowOf(screen).nextStartedActivity }.lastOrNull()?.let { next = it }
        next?.component?.className == TimelineActivity::class.java.name
    }
    assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    return settledTimeline(next!!, texts)
}

/**
 * The timeline of [next], created, once its first load has ended (the presenter's sync with the backend, then the load of
 * the synced trips, which clears isInitialLoad) and it shows [texts] (the list shows a load after its diff, off the main thread).
 */
private fun settledTimeline(next: Intent, texts: Array<out String>): TimelineActivity {
    assertEquals(TimelineActivity::class.java.name, next.component!!.className)
    return Robolectric.buildActivity(TimelineActivity::class.java, next).setup().get().also { timeline ->
        val presenter = timeline.timelinePresenter
        waitFor("the timeline's first load") { !presenter.isInitialLoad && presenter.pendingRequests.isEmpty() }
        waitForTexts(timeline.window.decorView, *texts)
    }
}
