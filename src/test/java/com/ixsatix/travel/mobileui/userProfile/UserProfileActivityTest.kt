package com.ixsatix.travel.mobileui.userProfile

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.search.SearchLocationModel
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import testing.openDeepLink
import testing.settle
import testing.shownTexts
import testing.startSignedInThroughSaml
import testing.tapMenuRow
import testing.waitFor
import testing.shownWithText
import travelstub.BackendStub

/** The component (field, card, button row) that shows [text], the topmost screen's when several show it: the view holding its click area. */
internal fun rowOf(root: View, text: String): View {
    var row: View = shownWithText(root, text, whole = true).last()
    while (row.findViewById<View>(R.id.clickView) == null) row = row.parent as View
    return row
}

/** Taps the component row showing [text] (its click area), as a user opens a field's picker or a button row. */
internal fun tapRow(root: View, text: String) {
    rowOf(root, text).findViewById<View>(R.id.clickView).performClick()
    settle()
}

/** The value that the search field labelled [label] shows. */
internal fun fieldValue(root: View, label: String): String = rowOf(root, label).findViewById<EditText>(R.id.searchTextView).text.toString()

/** Types [text] into the search field labelled [label]. */
internal fun typeInto(root: View, label: String, text: String) {
    rowOf(root, label).findViewById<EditText>(R.id.searchTextView).setText(text)
    settle()
}

/**
 * Job 52: the menu's "My profile" shows the traveller's profile; each change is saved to the backend and shown
 * again when the profile is opened anew; "Manage your data" sends the data request and the forget-me request; the
 * userprofile link opens it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class UserProfileActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startSignedInThroughSaml(backend)
    }

    @After
    fun stop() = backend.stop()

    private fun openProfile(): UserProfileActivity {
        val opened = tapMenuRow(app, app.getString(R.string.my_profile))
        assertEquals(UserProfileActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(UserProfileActivity::class.java, opened).setup().get().also { loaded(it) }
    }

    /** Waits until [profile] shows the traveller's profile (its name). */
    private fun loaded(profile: UserProfileActivity) =
        waitFor("the profile") { fieldValue(profile.window.decorView, app.getString(R.string.ProfileNameTitle)).isNotEmpty() }

    private val user get() = backend.users.values.single()

    @Test
    fun changesAreSavedAndShownAgain() {
        val profile = openProfile()
        val root = profile.window.decorView
        assertEquals("Ann", fieldValue(root, app.getString(R.string.ProfileNameTitle)))

        typeInto(root, app.getString(R.string.ProfileNameTitle), "Ann Smith")
        // the home city, as the location search hands it back
        profile.supportFragmentManager.setFragmentResult("LOCATION_CODE_REQUEST_KEY", bundleOf("LOCATION_CODE_RESULT_KEY" to
            SearchLocationModel("Utrecht", CoordinatePresentationModel(52.09, 5.12),
                AddressPresentationModel(null, "Utrecht", "Netherlands", "NL", null, "Utrecht", null, null))))
        waitFor("the home city on the backend") { user.homeLocation != null }
        assertEquals("Utrecht", user.homeLocation?.get("cityName")?.asString)
        profile.finish()

        val again = openProfile().window.decorView
        assertEquals("Ann Smith", fieldValue(again, app.getString(R.string.ProfileNameTitle)))
        assertEquals("Utrecht", fieldValue(again, app.getString(R.string.HomeCity)))
    }

    @Test
    fun theProfileLinkOpensTheProfile() {
        val opened = openDeepLink(app, "roadmapp://deeplink/userprofile").last()
        assertEquals(UserProfileActivity::class.java.name, opened.component?.className)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, opened).setup().get()
        loaded(profile)
        assertEquals("Ann", fieldValue(profile.window.decorView, app.getString(R.string.ProfileNameTitle)))
    }

    @Test
    fun collectYourDataSendsTheRequestAndConfirmsIt() {
        val root = openProfile().window.decorView
        tapRow(root, app.getString(R.string.ManageYourData))
        tapRow(root, app.getString(R.string.CollectYourData))
        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ManageYourDataSuccessMessage) }
        assertEquals(listOf("data export"), backend.outbox.map { it.code })
        assertEquals(app.getString(R.string.ManageYourDataSuccessMessage), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteYourDataForgetsTheTraveller() {
        val root = openProfile().window.decorView
        tapRow(root, app.getString(R.string.ManageYourData))
        tapRow(root, app.getString(R.string.DeleteYourData))
        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ManageYourDataSuccessMessage) }
        assertTrue(backend.received.any { it.path == "1/forgetaboutme" })
        assertFalse(backend.users.values.any { it.email == "ann@example.com" })
        assertEquals(app.getString(R.string.ManageYourDataSuccessMessage), ShadowToast.getTextOfLatestToast())
    }
}
