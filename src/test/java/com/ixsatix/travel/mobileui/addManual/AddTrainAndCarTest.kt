package com.ixsatix.travel.mobileui.addManual

import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarActivity
import com.ixsatix.travel.mobileui.addManual.train.AddTrainActivity
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openLink
import testing.openTimelineFromLauncher
import testing.pickDate
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapRow
import testing.tapText
import testing.typeInto
import travelstub.BackendStub
import travelstub.knownPlace

/** Jobs 20 and 21: a train between stations and a car rental between two offices, found through the places search, saved and shown on the timeline. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddTrainAndCarTest {
    private val backend = BackendStub()
    private lateinit var user: BackendStub.User
    private val day = LocalDate.now().plusDays(10)

    @Before
    fun start() {
        startApp(backend)
        user = signedInUser(backend)
        backend.knownPlace("p-oriente", "Lisboa Oriente", "Av. Dom Joao II, Lisbon", 38.77, -9.10, "Europe/Lisbon", "train_station")
        backend.knownPlace("p-campanha", "Porto Campanha", "Largo da Estacao, Porto", 41.15, -8.59, "Europe/Lisbon", "train_station")
        backend.knownPlace("p-cars-lis", "Sunrise Cars Lisbon", "Rua do Aeroporto 1, Lisbon", 38.77, -9.13, "Europe/Lisbon", "car_rental")
        backend.knownPlace("p-cars-opo", "Sunrise Cars Porto", "Rua do Norte 5, Porto", 41.16, -8.60, "Europe/Lisbon", "car_rental")
    }

    @After
    fun stop() = backend.stop()

    @Test
    @Config(qualifiers = "h2000dp")
    fun aTrainBetweenStationsIsSavedAndShown() {
        val screen = openLink("roadmapp://deeplink/addmanual/train", AddTrainActivity::class.java)
        val root = screen.window.decorView
        val example = screen.getString(R.string.ExampleTrainLocation)
        println("FORM " + shownTexts(root))
        tapRow(root, example, 0)
        typeInto(root, example, "oriente")
        println("SUGGEST " + shownTexts(root))
        tapText(root, "Lisboa Oriente")
        pickDate(root, screen.getString(R.string.DepartureTime), day, LocalTime(9, 0))
        tapRow(root, example, 1)
        typeInto(root, example, "campanha")
        tapText(root, "Porto Campanha")
        pickDate(root, screen.getString(R.string.ArrivalTime), day, LocalTime(11, 45))
        typeInto(root, screen.getString(R.string.ExampleTrainCarrier), "CP")
        println("FILLED " + shownTexts(root))
        tapText(root, screen.getString(R.string.add_to_timeline))
        settle()
        println("ITEMS " + user.tripItems)
        assertEquals(1, user.tripItems.size)
        val shown = shownTexts(openTimelineFromLauncher().window.decorView)
        println("TIMELINE $shown")
        assertTrue(shown.toString(), "Porto Campanha" in shown)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aCarRentalIsSavedAndShowsItsPickUpAndDropOff() {
        val screen = openLink("roadmapp://deeplink/addmanual/rentalcar", AddRentalCarActivity::class.java)
        val root = screen.window.decorView
        println("FORM " + shownTexts(root))
        tapRow(root, screen.getString(R.string.PickUpLocation))
        typeInto(root, screen.getString(R.string.SearchLocation), "sunrise cars lisbon")
        println("SUGGEST " + shownTexts(root))
        tapText(root, "Sunrise Cars Lisbon")
        pickDate(root, screen.getString(R.string.PickUpTime), day, LocalTime(12, 0))
        tapRow(root, screen.getString(R.string.ReturnLocation))
        typeInto(root, screen.getString(R.string.SearchLocation), "porto")
        tapText(root, "Sunrise Cars Porto")
        pickDate(root, screen.getString(R.string.ReturnTime), day.plusDays(2), LocalTime(10, 0))
        println("FILLED " + shownTexts(root))
        tapText(root, screen.getString(R.string.add_to_timeline))
        settle()
        println("ITEMS " + user.tripItems)
        assertEquals(1, user.tripItems.size)
        val shown = shownTexts(openTimelineFromLauncher().window.decorView)
        println("TIMELINE $shown")
        assertTrue(shown.toString(), "Car pick-up at" in shown && "Car drop-off at" in shown)
    }
}
