package com.ixsatix.travel.mobileui.contact.multi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.fragment.injection.MessageDialogFragment
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import com.ixsatix.travel.mobileui.searchCountry.SearchCountryActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import testing.fromAppGraph
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapMenuRow
import testing.tapText
import testing.openDeepLink
import testing.waitFor
import testing.waitForTexts
import testing.shownWithText
import travelstub.BackendStub
import travelstub.contacts
import travelstub.contactsDown

/** Job 50: the contact overview lists the agency's and suppliers' contacts for the office country; call and email start the dialer and the mail app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LorvaLorActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
        signedInUser(backend)
        backend.merchant(app.getString(R.string.merchantId)).contacts.add("contact", JsonParser.parseString(
            """{"suppliers":[
                 {"id":1,"name":"Acme Travel","logoUrl":"https://acme.example/logo.png","description":"<p>Your travel agency</p>","questions":[{"language":"en","question":"Change my booking"}],
                  "contactInfo":[{"officeLocation":"nl","phone":"+31 20 555 0100","mail":"desk@acme.example"},{"officeLocation":"gb","phone":"+44 20 7946 0000","mail":"uk@acme.example"}]},
                 {"id":2,"name":"Skyline Air","logoUrl":"https://skyline.example/logo.png","description":"Airline desk","questions":[{"language":"en","question":"Lost luggage"}],
                  "contactInfo":[{"officeLocation":"nl","phone":"+31 20 555 0200"}]},
                 {"id":3,"name":"Tram Tours","logoUrl":"https://tram.example/logo.png","description":"UK only","contactInfo":[{"officeLocation":"gb","phone":"+44 20 7946 0999"}]}]}""").asJsonObject)
    }

    @After
    fun stop() = backend.stop()

    /** Sends [link] as the system does, to the app's link handler, and opens the overview it starts. */
    private fun openLink(link: String): LorvaLorActivity {
        val started = openDeepLink(app, link)
        return Robolectric.buildActivity(LorvaLorActivity::class.java, started.single { it.component?.className == LorvaLorActivity::class.java.name })
            .setup().get().also { settle() }
    }

    /** The office country picker that [screen] opened for its result. */
    private fun officePicker(screen: LorvaLorActivity) = generateSequence { shadowOf(screen).nextStartedActivityForResult }
        .first { it.intent.component?.className == SearchCountryActivity::class.java.name }

    /** Picks [country] as the office with the tool bar's button and the app's country picker, which hands its answer back; waits until [screen] shows [showing]. */
    private fun pickOffice(screen: LorvaLorActivity, country: String, vararg showing: String) {
        val office = ArrayList<View>()
        screen.window.decorView.findViewsWithText(office, app.getString(R.string.SelectCountryOffice), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        office.first { it.isShown }.performClick()
        val pick = officePicker(screen)
        val picker = Robolectric.buildActivity(SearchCountryActivity::class.java, pick.intent).setup().get()
        settle()
        tapRow(picker.window.decorView, country)
        assertTrue(picker.isFinishing)
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForTexts(screen.window.decorView, *showing)
    }

    /** Taps the row showing [text]: the picker's rows take taps on their own click area, next to the text. */
    private fun tapRow(root: View, text: String) {
        var row = shownWithText(root, text).first()
        while (clickableIn(row) == null) row = row.parent as View
        clickableIn(row)!!.performClick()
        settle()
    }

    private fun clickableIn(v: View): View? = if (v.isClickable && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableIn(g.getChildAt(it)) } }

    @Test
    fun theMenusContactsShowTheOfficesSuppliersAndCallAndMailThem() {
        val screen = Robolectric.buildActivity(LorvaLorActivity::class.java, tapMenuRow(app, "Contacts")).setup().get()
        settle()
        pickOffice(screen, "United Kingdom", "Acme Travel", "Tram Tours")
        val shown = shownTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Acme Travel", "Tram Tours")))
        assertTrue(shown.toString(), "Skyline Air" !in shown)

        tapText(screen.findViewById(R.id.logosRecyclerView), "Acme Travel")
        val card = screen.findViewById<View>(R.id.contactCardView)
        card.findViewById<View>(R.id.emailButton).performClick()
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto" to "uk@acme.example", mail.data!!.scheme to mail.data!!.schemeSpecificPart)

        card.findViewById<View>(R.id.callButton).performClick()
        settle()
        val confirm = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        tapText(confirm.dialog!!.window!!.decorView, "Call")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+44 20 7946 0000"), dial.data)
    }

    /** The office known from an earlier session, no contacts stored and the contacts service down: the load's error, whose OK closes the screen (it would show only its headings). */
    @Test
    fun aFailedLoadShowsTheErrorWhoseOkClosesTheScreen() {
        val preferences = fromAppGraph<UserPreferencesLocalRepository>("provideUserPreferencesLocalRepository\$travelProvider")
        preferences.getUserPreferences().flatMapCompletable { preferences.saveUserPreferences(it.copy(officeCountry = CountryModel(iso2Code = "gb", name = "United Kingdom"))) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        backend.merchant(app.getString(R.string.merchantId)).contactsDown = true
        val screen = Robolectric.buildActivity(LorvaLorActivity::class.java, tapMenuRow(app, "Contacts")).setup().get()
        waitFor("the error") { screen.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val error = screen.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        tapText(error.requireDialog().window!!.decorView, app.getString(R.string.OK))
        assertTrue(screen.isFinishing)
    }

    /** The office known, nothing stored and the merchant's contact page without its contact section: no suppliers show, and no error. */
    @Test
    fun aContactPageWithoutContactsShowsNoSuppliersAndNoError() {
        val preferences = fromAppGraph<UserPreferencesLocalRepository>("provideUserPreferencesLocalRepository\$travelProvider")
        preferences.getUserPreferences().flatMapCompletable { preferences.saveUserPreferences(it.copy(officeCountry = CountryModel(iso2Code = "gb", name = "United Kingdom"))) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        backend.merchant(app.getString(R.string.merchantId)).contacts.remove("contact")
        val screen = Robolectric.buildActivity(LorvaLorActivity::class.java, tapMenuRow(app, "Contacts")).setup().get()
        val logos = screen.findViewById<RecyclerView>(R.id.logosRecyclerView)
        waitFor("the load's end") { logos.adapter != null || screen.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        assertTrue(screen.supportFragmentManager.fragments.none { it is MessageDialogFragment })
        assertEquals(0, logos.adapter!!.itemCount)
    }

    /** The screen closed while it still reads the office country: the read's end no longer opens the country picker on the closed screen. */
    @Test
    fun aScreenClosedWhileItsOfficeLoadsOpensNothingAfterwards() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it } // where the app's Rx work reports what failed
        Robolectric.buildActivity(LorvaLorActivity::class.java, tapMenuRow(app, "Contacts")).create().destroy()
        settle()
        assertTrue(errors.toString(), errors.isEmpty())
    }

    @Test
    fun theContactLinkOpensThatSuppliersCard() {
        val screen = openLink("roadmapp://deeplink/lorvalor?contactid=2")
        pickOffice(screen, "Netherlands", "Skyline Air", "Airline desk")
        val card = shownTexts(screen.findViewById(R.id.contactCardView))
        assertTrue(card.toString(), card.containsAll(listOf("Skyline Air", "Airline desk")))
        assertTrue(screen.findViewById<View>(R.id.emailButton).visibility != View.VISIBLE) // the supplier gives no address
    }
}
