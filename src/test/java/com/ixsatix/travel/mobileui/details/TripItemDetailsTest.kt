/*
 * Robolectric tests that book items on a stubbed backend, start the app, wait for each item's card
 * on the timeline and open the detail screen that card launches. They then check the texts shown
 * and the requests the stub received. Each test signs a user in through booked or signedInUser and
 * adds items with the shared trip and item helpers. Any outside data (forecast stations, places,
 * reviews) is stubbed before the timeline is opened. The helpers wait for named texts, so the
 * checks run only after the screen's loads have put those texts on screen. The h4000dp qualifier
 * gives a very tall screen, so more of a long list's views are laid out at once.
 */
package com.ixsatix.travel.mobileui.details

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.details.carservice.CarServiceDetailActivity
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.details.train.TrainDetailActivity
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.views.FullScreenPhotoActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import testing.DeviceLocation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import testing.openTimelineFromLauncher
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.waitFor
import travelstub.BackendStub
import travelstub.ForecastDay
import travelstub.StubPlace
import travelstub.detailServices
import travelstub.placesWorld

/**
 * Jobs 24, 26-31: each booked item's card on the timeline opens its detail screen, which shows the item and what the
 * outside services say of it (weather, hotel reviews and photos); job 14's car-service, office and public-transport cards.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h4000dp")
class TripItemDetailsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own empty stub, which
     * stop() shuts down afterwards.
     */
    private val backend = BackendStub()

    @Before
    fun start() {
        // The app is started against the stub before any test signs a user in or books items.
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Signs a user in and books trip-1, which runs four days from day0, before block adds the
     * items, so every item falls inside a trip the timeline shows.
     */
    private fun booked(block: BackendStub.User.() -> Unit) = signedInUser(backend).apply { trip("trip-1", "Lisbon offsite"); block() }

    /**
     * Both statuses are scheduled, so the card is an ordinary flight; the airports list supplies
     * the names the card and screen show, such as Humberto Delgado (LIS).
     */
    private val flight = """{"airlineCode":"XY","flightNumber":"123","departureAirportCode":"AMS","arrivalAirportCode":"LIS",
        "departureStatus":"scheduled","arrivalStatus":"scheduled","airlines":[{"iataCode":"XY","name":"Example Air"}],
        "airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam","countryCode":"NL"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon","countryCode":"PT"}]}"""

    @Test
    fun aFlightCardOpensTheFlightWithTheArrivalWeather() {
        booked { item("flight-1", "flight", 0 to "08:00", 0 to "10:30", flight) }
        // One forecast station at the item's end location (41.15, -8.59, as item() writes it),
        // with five days from day0 whose highs run 20 to 24 and whose lows are all 12.
        backend.detailServices().stations.add((41.15 to -8.59) to (0..4).map {
            ForecastDay(java.time.LocalDate.parse(day0.plusDays(it).toString()), "Clear", 20.0 + it, 12.0)
        })
        // The timeline is first waited on until the flight card's airport text shows; the detail
        // screen must then show the route and the times before any check runs.
        val screen = openFromCard(openTimelineFromLauncher("Humberto Delgado (LIS)"), "Humberto Delgado (LIS)", "AMS - LIS", "08:00 - 10:30")
        assertTrue(screen is FlightDetailActivity)
        val shown = shownTexts(screen.window.decorView)
        assertTrue(shown.toString(), "AMS - LIS" in shown && "08:00 - 10:30" in shown)
        // the weather of the arrival airport (the flight's end location)
        waitFor("the arrival's weather") { shownTexts(screen.findViewById(R.id.weatherRecyclerView)).any { "°" in it } }
        // The forecast request carries the end location's coordinates in its query, so the weather
        // shown is the arrival's and not the departure's.
        assertTrue(backend.received.any { it.host == "weather.travelapi.example" && "latitude=41.15" in it.query.orEmpty() && "longitude=-8.59" in it.query.orEmpty() })
        // each day's high, in the unit picked
        screen.findViewById<View>(R.id.celsius).performClick()
        waitFor("the highs in °C") { shownTexts(screen.findViewById(R.id.weatherRecyclerView)).any { "°C" in it } }
        // Five days are stubbed but four highs are expected, as many as the trip's days, day0 to
        // day0 + 3.
        assertEquals(listOf("20 °C", "21 °C", "22 °C", "23 °C"), shownTexts(screen.findViewById(R.id.weatherRecyclerView)).filter { "°" in it })
        screen.findViewById<View>(R.id.fahrenheit).performClick()
        waitFor("the highs in °F") { shownTexts(screen.findViewById(R.id.weatherRecyclerView)).any { "°F" in it } }
        // The Fahrenheit values drop the fraction instead of rounding: 20 °C is 68, 21 °C is 69.8
        // and shows 69, 22 °C is 71.6 and shows 71, 23 °C is 73.4 and shows 73.
        assertEquals(listOf("68 °F", "69 °F", "71 °F", "73 °F"), shownTexts(screen.findViewById(R.id.weatherRecyclerView)).filter { "°" in it })
    }

    /** The timeline/flight and timeline/hotel links of a message or push open the item they name. */
    @Test
    fun theFlightAndHotelLinksOpenTheirItems() {
        booked {
            item("flight-1", "flight", 0 to "08:00", 0 to "10:30", flight)
            item("hotel-1", "hotel", 0 to "15:00", 2 to "11:00", """{"name":"Hotel Tejo","city":"Lisbon","addressLine1":"Rua do Ouro 5"}""")
        }
        openTimelineFromLauncher() // the first sync stores the trips
        // openLink starts the last intent the link handling produces, so the detail screen is
        // reached as it would be from a push; the item is picked by the id in the query.
        val flight = openLink("roadmapp://deeplink/timeline/flight?id=flight-1", "AMS - LIS")
        assertTrue(flight is FlightDetailActivity)
        assertTrue(shownTexts(flight.window.decorView).toString(), "AMS - LIS" in shownTexts(flight.window.decorView))
        val hotel = openLink("roadmapp://deeplink/timeline/hotel?id=hotel-1", "Hotel Tejo")
        assertTrue(hotel is HotelDetailActivity)
        assertTrue(shownTexts(hotel.window.decorView).toString(), "Hotel Tejo" in shownTexts(hotel.window.decorView))
    }

    @Test
    fun aHotelCardOpensTheHotelWithItsReviewsAndPhotos() {
        RuntimeEnvironment.getApplication().let { shadowOf(it).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) }
        booked {
            // The item points to two outside records: placeId for the place's photos, and the
            // cylafen Id with its Category for the reviews, which are asked for as category/id.
            item("hotel-1", "hotel", 0 to "15:00", 2 to "11:00", """{"name":"Hotel Tejo","city":"Lisbon","addressLine1":"Rua do Ouro 5","placeId":"gp-tejo",
                "cylafen":{"Id":"cy-1","Category":"hotel"},"amenities":{"Heading":"Amenities","Content":[{"Order":1,"Heading":"Free wifi"},{"Order":2,"Heading":"Pool"}]},
                "stars":4,"phoneNumber":"+351 21 000 0000"}""")
        }
        // The stub place has the same id as the item's placeId and two photo references, which
        // become the two pages of the photo pager.
        backend.placesWorld().places += StubPlace("gp-tejo", "Hotel Tejo", 38.71, -9.14, listOf("lodging"), "Rua do Ouro", "5", "1100-060",
            "Lisboa", "Portugal", "PT", photos = listOf("ph-1", "ph-2"))
        backend.detailServices().apply {
            // Keyed by category/id as the item names them. The ratings are 5, 3 and 1; sorted by
            // text they would come as Broken kettle (1), Great view (5), Noisy street (3), so the
            // check below can tell rating order from text order.
            cylafenPlaces["hotel/cy-1"] = JsonParser.parseString("""{"id":"cy-1","title":"Hotel Tejo","average_rating":8,"reviews_count":3,
                "reviews":[{"id":"r1","rating":5,"review":"Great view","user":{"name":"Bo"}},{"id":"r2","rating":3,"review":"Noisy street","user":{"name":"Cy"}},
                {"id":"r3","rating":1,"review":"Broken kettle","user":{"name":"Di"}}]}""").asJsonObject
        }
        // The hotel card is found by its Arriving at heading; the screen must show two review
        // texts before the checks, so the reviews have loaded.
        val screen = openFromCard(openTimelineFromLauncher("Arriving at"), "Arriving at", "Hotel Tejo", "Great view", "Noisy street")
        assertTrue(screen is HotelDetailActivity)
        // The photo pager has no adapter until the photos load, so the photo checks wait for one.
        waitFor("the hotel's photos") { screen.findViewById<ViewPager>(R.id.overlayPager).adapter != null }
        val shown = shownTexts(screen.window.decorView)
        assertTrue(shown.toString(), "Hotel Tejo" in shown)
        assertTrue(backend.received.any { it.host == "partnerapi.cylafen.io" && it.path == "v1.0/placebyid/hotel/cy-1" })
        assertTrue(backend.received.any { it.host == "maps.googleapis.com" && "placeid=gp-tejo" in it.query.orEmpty() })
        // the reviews' texts and ratings, the highest rating first, not in their texts' order
        assertTrue(shown.toString(), "Great view" in shown && "Noisy street" in shown)
        val reviews = screen.findViewById<ViewPager>(R.id.imagePager)
        // Only the pages the pager has laid out are its children. Sorting them by left edge puts
        // them in page order, so the ratings read 5 then 3, and the 1-rated review is not among
        // them.
        assertEquals(listOf(5f, 3f), (0 until reviews.childCount).map { reviews.getChildAt(it) }.sortedBy { it.left }.map { it.findViewById<RatingBar>(R.id.ratingBar).rating })
        // the place's photos in the pager; a tap opens them full screen (job 63)
        val photos = screen.findViewById<ViewPager>(R.id.overlayPager)
        assertEquals(2, photos.adapter?.count)
        // Tapping the first photo page starts the full-screen gallery with the urls of all the
        // place's photos, two here.
        photos.getChildAt(0).performClick()
        val gallery = shadowOf(screen.application).nextStartedActivity
        assertEquals(FullScreenPhotoActivity::class.java.name, gallery.component!!.className)
        assertEquals(2, gallery.getStringArrayListExtra("urls")!!.size)
    }

    @Test
    fun theTrainCarServiceAndMeetingCardsOpenTheirDetails() {
        booked {
            item("train-1", "train", 1 to "09:00", 1 to "11:00",
                """{"trainNumber":"AP133","carrierName":"CP","departureStationName":"Lisboa Oriente","arrivalStationName":"Porto Campanha"}""")
            item("cs-1", "carservice", 1 to "07:00", 1 to "07:45", """{"carrierName":"Blue Cabs","description":"Airport transfer","confirmationNumber":"CS-7"}""")
            item("meeting-1", "event", 1 to "14:00", 1 to "15:00", """{"title":"Quarterly review","isAllDay":false}""")
        }
        // Waits once for all three cards; openFromCard then takes each started intent from this
        // one timeline in turn, so each tap's screen is checked before the next tap.
        val timeline = openTimelineFromLauncher("Porto Campanha", "Blue Cabs", "Quarterly review")
        val train = openFromCard(timeline, "Porto Campanha", "AP133", "CP")
        assertTrue(train is TrainDetailActivity)
        assertTrue(shownTexts(train.window.decorView).let { it.contains("AP133") && it.contains("CP") })
        val service = openFromCard(timeline, "Blue Cabs", "Blue Cabs", "Airport transfer")
        assertTrue(service is CarServiceDetailActivity)
        assertTrue(shownTexts(service.window.decorView).let { "Blue Cabs" in it && "Airport transfer" in it })
        val meeting = openFromCard(timeline, "Quarterly review", "Quarterly review")
        assertTrue(meeting is MeetingDetailActivity)
        assertTrue("Quarterly review" in shownTexts(meeting.window.decorView))
    }

    /** Job 28: the rental's pick-up and drop-off; its pick-up's add-transfer opens the transport options to the pick-up, named after it, at its time; its CO2 card. */
    @Test
    fun aCarRentalCardOpensTheRentalAndItsAddTransfer() {
        booked {
            // The rental runs from day 1 12:00 to day 2 10:00. Its pick-up is given as an address
            // and its drop-off as an airport, so the screen shows both forms, and the emission
            // figures feed the CO2 card.
            item("car-1", "carrental", 1 to "12:00", 2 to "10:00", """{"carVendorName":"Sunrise Cars","confirmationNumber":"RC-42","carType":"IDAR",
                "pickUpLocationAddressLine1":"Rua Augusta 1","pickUpLocationCity":"Lisbon","pickUpLocationCountry":"Portugal",
                "dropOffAirportCode":"OPO","airports":[{"iataCode":"OPO","name":"Francisco Sa Carneiro","city":"Porto"}],
                "carbonEmission":{"tonnes":0.2,"homesPowered":1.0,"treesPlanted":3.0,"plasticBags":40.0,"url":"https://ghg.example/cars"}}""")
        }
        // The expected pick-up text joins the address line, the city and the country with commas.
        val screen = openFromCard(openTimelineFromLauncher("Sunrise Cars"), "Sunrise Cars", "RC-42", "Sunrise Cars", "Francisco Sa Carneiro",
            "Rua Augusta 1, Lisbon, Portugal", "On average a rental car emits 0.2 tCO2")
        assertTrue(screen is CarRentalDetailActivity)
        val shown = shownTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("RC-42", "Sunrise Cars", "Francisco Sa Carneiro")) && shown.any { "Rua Augusta 1" in it })
        assertTrue(shown.toString(), "Automatic" in shown) // car type IDAR: its third letter, A, is an automatic
        screen.findViewById<View>(R.id.pickupTransportButton).performClick()
        val transfer = shadowOf(screen.application).nextStartedActivity
        assertEquals(PrireTroActivity::class.java.name, transfer.component!!.className)
        // The transfer's destination is the item's start location, 38.77, -9.13 as item() fixes
        // it, so the add-transfer plans a way to the pick-up.
        assertEquals(CoordinateViewModel(38.77, -9.13), transfer.getParcelableExtra<PrireTroLocation>("toLocation")!!.coordinate)
        // named after the pick-up as the screen shows it, not the drop-off
        assertEquals("Rua Augusta 1, Lisbon, Portugal", transfer.getParcelableExtra<PrireTroLocation>("toLocation")!!.name)
        assertTrue(shown.toString(), "Rua Augusta 1, Lisbon, Portugal" in shown)
        // The transfer's time is the rental's start, day0 + 1 at 12:00 UTC as booked; millis are
        // compared so the two DateTimes' zones don't matter.
        assertEquals(day0.plusDays(1).toDateTime(LocalTime(12, 0), DateTimeZone.UTC).millis, (transfer.getSerializableExtra("nextTimelineItemStartDateTime") as DateTime).millis)
        // its emission card links to the carbon footprint overview (job 32)
        assertTrue(shown.toString(), "On average a rental car emits 0.2 tCO2" in shown)
        screen.findViewById<View>(R.id.carbonOverviewButton).performClick()
        // Only the class of the intent the carbon button starts is checked.
        assertEquals(CarbonFootprintActivity::class.java.name, shadowOf(screen.application).nextStartedActivity.component!!.className)
    }

    /** Job 31: the place's data from the backend (a restaurant's rating, phone, notes), its distance from the device and its photos. */
    @Test
    @Config(shadows = [DeviceLocation::class])
    fun aPlaceCardOpensThePlaceWithItsDistanceAndData() {
        RuntimeEnvironment.getApplication().let {
            shadowOf(it).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            DeviceLocation.moveDeviceTo(it, 41.15, -8.58) // east of the place (its end location)
        }
        booked {
            item("place-1", "poi", 2 to "12:30", 2 to "14:00", """{"name":"Taberna Azul","filterName":"restaurant","rating":8.5,"phone":"+351 21 111 2222",
                "website":"https://azul.example","description":"Grilled fish","address":{"addressLine1":"Rua Nova 3","city":"Porto"}}""")
        }
        // The stub place lies about 0.0001° from the item's end location (41.15, -8.59) and has
        // the same name, so a search by name near the item finds gp-azul.
        backend.placesWorld().places += StubPlace("gp-azul", "Taberna Azul", 41.1501, -8.5901, listOf("restaurant"), "Rua Nova", "3", "4000-001",
            "Porto", "Portugal", "PT", photos = listOf("ph-3"))
        // 837m: the device is 0.01° of longitude east of the end location at latitude 41.15°, and
        // 0.01° there is about 111.2 km × cos 41.15° × 0.01 ≈ 837 m.
        val screen = openFromCard(openTimelineFromLauncher("Taberna Azul"), "Taberna Azul", "Taberna Azul", "8.5", "+351 21 111 2222", "Grilled fish", "837m")
        assertTrue(screen is PlaceDetailActivity)
        val shown = shownTexts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Taberna Azul", "8.5", "+351 21 111 2222", "Grilled fish", "837m")))
        // its photos: the Google place found by its name near it (it has no place id of its own)
        waitFor("the place's photos asked") { backend.received.any { it.host == "maps.googleapis.com" && "placeid=gp-azul" in it.query.orEmpty() } }
    }

    /** Job 14: a car service, an office visit, a public-transport route the traveller made and a one-day rental show as their cards. */
    @Test
    fun carServiceOfficeAndPublicTransportShowAsCards() {
        booked {
            item("cs-1", "carservice", 1 to "07:00", 1 to "07:45", """{"carrierName":"Blue Cabs","description":"Airport transfer"}""")
            item("office-1", "poi", 2 to "09:00", 2 to "12:00", """{"name":"Lisbon office","filterName":"office","addressLine1":"Rua Augusta 1","city":"Lisbon"}""")
            // A route the traveller made, with a single subway segment; its start and end names,
            // Baixa and Airport, are what its card shows.
            item("pt-1", "transportroute", 3 to "08:00", 3 to "08:40", """{"name":"To the airport","distance":7.5,"duration":40,"prices":[],
                "startPosition":{"latitude":38.71,"longitude":-9.14,"name":"Baixa"},"endPosition":{"latitude":38.77,"longitude":-9.13,"name":"Airport"},
                "segments":[{"vehicle":{"kind":"subway","name":"Metro"},"lineName":"Red line","agency":"Metro Lisboa","distance":7.5,"duration":40,
                "startPosition":{"latitude":38.71,"longitude":-9.14,"name":"Baixa"},"endPosition":{"latitude":38.77,"longitude":-9.13,"name":"Airport"}}]}""")
            // A rental with no addresses that starts and ends on day 3, which should give both a
            // pick-up card and a drop-off card on that day.
            item("car-2", "carrental", 3 to "10:00", 3 to "18:00", """{"carVendorName":"Day Cars"}""")
        }
        // Waits for one text from each card, so all four items are laid out before the checks.
        val shown = shownTexts(openTimelineFromLauncher("Blue Cabs", "Lisbon office", "Day Cars", "Baixa").window.decorView)
        assertTrue(shown.toString(), "Blue Cabs" in shown && "Lisbon office" in shown)
        // a rental picked up and returned on one day: both its cards
        assertTrue(shown.toString(), listOf("Car pick-up at", "Car drop-off at").all { shown.getOrNull(shown.indexOf(it) + 1) == "Day Cars" })
        // On the route card, Traveling from is followed by the start name and then by "to" and the
        // end name. indexOf gives -1 when the heading is missing, and the check rejects that
        // before indexing.
        assertTrue(shown.toString(), shown.indexOf("Traveling from").let { it >= 0 && shown[it + 1] == "Baixa" && shown[it + 2] == "to Airport" })
    }

    /** Job 14: a car service's pick-up and drop-off cards stay for half an hour after it has ended, then go. */
    @Test
    fun aCarServiceShowsItsPickUpForHalfAnHourAfterItEnds() {
        // Times are taken from now in UTC, as item() writes every time with +0000.
        val now = DateTime.now(DateTimeZone.UTC)
        // The trip starts yesterday so that times a few hours back still get a day offset of 0 or
        // more just after midnight, and the trip's four days cover today.
        val from = now.toLocalDate().minusDays(1)
        // Turns a moment into item()'s pair of days after from and HH:mm; at 00:20 UTC, now minus
        // 40 minutes is 23:40 the day before, which gives 0 to "23:40".
        fun at(t: DateTime) = org.joda.time.Days.daysBetween(from, t.toLocalDate()).days to t.toString("HH:mm")
        fun service(carrier: String, street: String) = """{"carrierName":"$carrier","description":"Transfer",
            "pickUpLocationAddressLine1":"$street","pickUpLocationCity":"Lisbon","pickUpLocationCountry":"Portugal",
            "dropOffLocationAddressLine1":"$street","dropOffLocationCity":"Lisbon","dropOffLocationCountry":"Portugal"}"""
        signedInUser(backend).apply {
            trip("trip-1", "Lisbon offsite", from = from)
            // cs-1 ended ten minutes ago, inside the half hour, and cs-2 three hours ago, outside
            // it; their different streets let each be counted by its address.
            item("cs-1", "carservice", at(now.minusMinutes(40)), at(now.minusMinutes(10)), service("Blue Cabs", "Rua Nova 5"), from = from)
            item("cs-2", "carservice", at(now.minusHours(4)), at(now.minusHours(3)), service("Red Cabs", "Rua Velha 9"), from = from)
        }
        val shown = shownTexts(openTimelineFromLauncher("Blue Cabs", "Red Cabs").window.decorView)
        // Two texts start with the street: the pick-up card and the drop-off card, since both
        // addresses are the same street.
        assertEquals(shown.toString(), 2, shown.count { it.startsWith("Rua Nova 5") }) // ended ten minutes ago
        assertTrue(shown.toString(), shown.none { it.startsWith("Rua Velha 9") }) // ended three hours ago
    }

    /** A detail screen opened without its item (a wrong intent) loads nothing: the content-missing dialog's Close leaves it. */
    @Test
    fun aDetailScreenWithoutItsItemShowsMissingContentAndCloses() {
        // A user is signed in but nothing is booked, and the intent below carries no item, so the
        // screen has nothing to load.
        signedInUser(backend)
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(CarServiceDetailActivity::class.java, Intent(app, CarServiceDetailActivity::class.java)).setup().get()
        waitFor("the content-missing dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shownTexts(dialog.window!!.decorView).toString(), app.getString(R.string.ThisInformationIsNoLongerAvailable) in shownTexts(dialog.window!!.decorView))
        // The positive button is the dialog's Close.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper so the dismissal and the screen's finish are processed before
        // isFinishing is read.
        settleScreen()
        assertTrue(screen.isFinishing)
    }
}
