package app.flightdetail2

import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

/** Member injection of the flight detail screen; the activity component implements it. */
interface FlightDetailInjector {
    fun inject(activity: FlightDetailActivity)
}
