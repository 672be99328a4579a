/*
 * Two end-to-end tests on a stubbed backend check what the signed-in start-up does. The first
 * seeds the user's home location and the merchant's menu links and contact suppliers, then posts
 * TripEvent.OpenMainMenu on the event bus. It polls local storage until the user, the links and
 * the suppliers are all there, then checks their values and that each of three uniquely named
 * workers is enqueued once. The second starts the splash screen as a relaunch and checks that a
 * newly added menu link reaches storage and is shown by the menu screen. Local stores come from
 * the app's object graph by provider name.
 */
package app.startup

import android.content.Intent
import androidx.work.WorkManager
import app.events2.EventBus
import app.events2.TripEvent
import com.google.gson.JsonParser
import com.emburse.allianz.travel.R
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.mobileui.menu.MenuActivity
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRepository
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.fromAppGraph
import testing.shownTexts
import testing.signedInUser
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.contacts
import travelstub.menuLinks
import testing.startApp

/** Job 3: after sign-in (TripEvent.OpenMainMenu) and on each signed-in start the user's data is fetched from the backend into local storage and the workers are scheduled. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AppStartInitializerTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun signInFetchesTheUsersDataAndSchedulesTheWorkers() {
        // The account is the stub's user record; fields set on it afterwards are what the app is
        // expected to fetch.
        val account = signedInUser(backend)
        account.homeLocation = JsonParser.parseString(
            """{"cityName":"Lyon","countryCode":"FR","geoLocation":{"latitude":45.76,"longitude":4.83}}""").asJsonObject
        val app = RuntimeEnvironment.getApplication()
        // Menu links and contacts are seeded on the stub merchant named by the app's merchantId
        // resource.
        val merchant = backend.merchant(app.getString(R.string.merchantId))
        merchant.menuLinks.add(JsonParser.parseString(
            """{"label":"Expenses","url":"https://expenses.example/","icon":"https://expenses.example/icon.png","order":1,"subMenu":false}"""))
        // getAsJsonObject and getAsJsonArray give null for missing keys, so this appends to the
        // contact.suppliers array that the stub's default contacts must already hold.
        merchant.contacts.getAsJsonObject("contact").getAsJsonArray("suppliers").add(JsonParser.parseString(
            """{"id":7,"name":"Travel desk","logoUrl":"https://desk.example/logo.png",
               "contactInfo":[{"officeLocation":"fr","afterHoursText":"24/7","phone":"+33 1 23 45 67 89"}]}"""))
        // Posting the event starts the fetches; no activity is opened in this test.
        EventBus.post(TripEvent.OpenMainMenu)
        // The three stores fill independently, so the wait covers all of them; waiting on only one
        // could leave the others empty at the assertions.
        waitFor("the start-up tasks' data stored") {
            fromAppGraph<UserLocalRepository>("provideUserLocalRepository\$travelProvider").getUser().blockingGet().let { it.id == account.ralvaVio && it.homeLocation != null } &&
                fromAppGraph<MenuLinkRepository>("provideMenuLinkRepository\$travelProvider").getLastKnown().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty() &&
                fromAppGraph<ContactLocalDataStore>("provideContactLocalDataStore\$travelProvider").getContactSuppliers().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty()
        }

        val user = fromAppGraph<UserLocalRepository>("provideUserLocalRepository\$travelProvider").getUser().blockingGet()
        assertEquals(account.ralvaVio, user.id)
        // The JSON cityName is expected to come back as the stored user's homeLocation.city.
        assertEquals("Lyon", user.homeLocation?.city)
        assertEquals(listOf("Expenses"), fromAppGraph<MenuLinkRepository>("provideMenuLinkRepository\$travelProvider").getLastKnown().subscribeOn(Schedulers.io()).blockingGet().map { it.label })
        assertEquals(listOf("Travel desk"), fromAppGraph<ContactLocalDataStore>("provideContactLocalDataStore\$travelProvider").getContactSuppliers().subscribeOn(Schedulers.io()).blockingGet().map { it.name })
        val work = WorkManager.getInstance(app)
        // Each worker is looked up by its unique work name, and exactly one WorkInfo per name
        // means it was enqueued once, neither missing nor duplicated.
        for (name in listOf("RefreshUberAccessTokenWorker", "EmburseAnalyticsSyncWorker", "UpdateUnsavedZenroVioWorker"))
            // The worker's name is the assertion message, so a failure says which worker is wrong.
            assertEquals(name, 1, work.getWorkInfosForUniqueWork(name).get().size)
    }

    @Test
    fun aSignedInStartSyncsTheUsersDataAgain() {
        signedInUser(backend) // signed in on an earlier run
        val app = RuntimeEnvironment.getApplication()
        // The link is added after sign-in but before the relaunch, so finding it in storage shows
        // that the relaunch synced.
        backend.merchant(app.getString(R.string.merchantId)).menuLinks.add(JsonParser.parseString(
            """{"label":"Visa rules","url":"https://visa.example/","icon":"https://visa.example/icon.png","order":1,"subMenu":false}"""))
        // the launcher starts the app again, then the user opens the menu
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits for storage first, so the menu opens only once the link can be read.
        waitFor("the start-up's menu links stored") {
            fromAppGraph<MenuLinkRepository>("provideMenuLinkRepository\$travelProvider").getLastKnown().subscribeOn(Schedulers.io()).blockingGet().any { it.label == "Visa rules" }
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, Intent().setClass(app, MenuActivity::class.java)).setup().get()
        // waitForTexts polls the view tree for the label, and the assertion then prints every
        // shown text if the label is missing.
        waitForTexts(menu.window.decorView, "Visa rules")
        assertTrue(shownTexts(menu.window.decorView).toString(), "Visa rules" in shownTexts(menu.window.decorView))
    }
}
