/*
 * Checks that the meeting's map click listener, called from a timeline screen, opens
 * SolmeMexActivity with an indoor map centred on the meeting. DeviceMaps is installed before the
 * signed-in start. The map the activity builds is then read back through DeviceMaps.map to check
 * its camera, marker and indoor flag.
 */
package com.ixsatix.travel.mobileui.map

import android.content.Intent
import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.DeviceMaps
import testing.settle
import testing.startSignedIn
import travelstub.BackendStub
import ui.meeting.MeetingMapClickListener

/** The location map (job 40): the meeting's map button opens the full-screen indoor map at the meeting. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SolmeMexActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        DeviceMaps.install()
        // The TestScheduler only moves when advanced, and this test never advances it.
        app = startSignedIn(backend, TestScheduler())
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theMeetingsMapButtonShowsTheMeetingOnAnIndoorMap() {
        val host = Robolectric.buildActivity(TimelineActivity::class.java, Intent(app, TimelineActivity::class.java)).setup().get()
        // The listener starts the map from host, so the host's shadow holds the intent to build
        // next. A null view is passed straight to onClick.
        MeetingMapClickListener(2, host, CoordinatePresentationModel(52.0907, 5.1214)).onClick(null)
        val map = Robolectric.buildActivity(SolmeMexActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        settle()

        val shown = DeviceMaps.map
        // The 1e-9 tolerance demands the exact coordinates given to the listener.
        assertEquals(52.0907, shown.camera.target.latitude, 1e-9)
        assertEquals(5.1214, shown.camera.target.longitude, 1e-9)
        assertEquals(18f, shown.camera.zoom)
        // Exactly one marker, placed at the camera target.
        assertEquals(listOf(shown.camera.target), shown.markers.map { it.position })
        assertTrue(shown.indoorEnabled)

        // The close button must finish the map screen.
        map.binding.closeButton.performClick()
        assertTrue(map.isFinishing)
    }
}
